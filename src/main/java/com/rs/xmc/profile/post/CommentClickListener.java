/*
 * Set on deleteLayout for posts by other users. It passes the clicked view and the bind-time
 * position to the listener's onViewAction, and does nothing when no listener is set.
 */
package com.rs.xmc.profile.post;

import android.view.View;

class CommentClickListener implements View.OnClickListener {

    final PostViewHolder holder;
    final int position;

    CommentClickListener(PostViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (holder.listener != null) {
            holder.listener.onViewAction(v, this.position);
        }
    }
}
