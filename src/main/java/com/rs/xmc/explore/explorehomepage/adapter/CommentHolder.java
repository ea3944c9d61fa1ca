/*
 * Per-row cache of a comment row's child views, filled once by CommentAdapter.getView and kept as
 * the row view's tag for reuse.
 */
package com.rs.xmc.explore.explorehomepage.adapter;

import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.rs.xmc.view.CircleImageView;

class CommentHolder {
    final CommentAdapter owner;
    CircleImageView avatar;
    TextView name;
    TextView date;
    TextView comment;
    RatingBar ratingBar;
    ImageView certIcon;

    CommentHolder(CommentAdapter owner) {
        this.owner = owner;
    }
}
