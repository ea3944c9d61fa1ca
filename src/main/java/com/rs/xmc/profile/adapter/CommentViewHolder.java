/*
 * Holds the child views of one item_comment row so CommentListAdapter can rebind a recycled row
 * without looking them up again.
 */
package com.rs.xmc.profile.adapter;

import android.widget.TextView;

import com.rs.xmc.view.CircleImageView;

class CommentViewHolder {
    final CommentListAdapter adapter;
    CommentViewHolder(CommentListAdapter adapter) {
        this.adapter = adapter;
    }
    CircleImageView avatarView;
    TextView nameView;
    TextView contentView;
    TextView timeView;
    TextView extraView;
}
