/*
 * GroupAdapter.getView creates one per inflated row and keeps it as the row's tag.
 */
package com.easemob.chatuidemo.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class GroupViewHolder {
	ImageView avatarView;
	TextView nameView;
	final GroupAdapter adapter;

	GroupViewHolder(GroupAdapter adapter) {
		this.adapter = adapter;
	}
}
