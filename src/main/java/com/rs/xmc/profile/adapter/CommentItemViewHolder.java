/*
 * Per-row cache of the comment TextView, kept as the row view's tag so that recycled rows skip the
 * lookup.
 */
package com.rs.xmc.profile.adapter;

import android.widget.TextView;

class CommentItemViewHolder {
    final CommentItemAdapter adapter;

    CommentItemViewHolder(CommentItemAdapter adapter) {
        this.adapter = adapter;
    }

    TextView textView;
}
