/*
 * FriendRequestAdapter.getView attaches one per inflated row as its tag and refills these views
 * whenever the row is recycled.
 */
package com.easemob.chatuidemo.adapter;

import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rs.xmc.view.CircleImageView;

class FriendRequestViewHolder {
	CircleImageView avatar;
	TextView nickText;
	TextView statusText;
	RelativeLayout container;
	Button actionButton;
}
