/*
 * ContactAdapter.getView keeps one per inflated row as its tag and refills these views.
 */
package com.easemob.chatuidemo.adapter;

import android.widget.TextView;

import com.rs.xmc.view.CircleImageView;

class ContactViewHolder {
	CircleImageView avatarView;
	TextView titleView;
	TextView nickView;
	TextView letterView;
}
