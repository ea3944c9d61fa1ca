/*
 * Groups references to one row's avatar, text views, layout and divider; it has no behavior of its
 * own.
 */
package com.easemob.chatuidemo.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rs.xmc.view.CircleImageView;

class ChatRowHolder {
	CircleImageView avatarView;

	TextView nameView;
	TextView timeView;
	TextView letterView;
	TextView subtitleView;
	RelativeLayout rowLayout;
	View divider;
}
