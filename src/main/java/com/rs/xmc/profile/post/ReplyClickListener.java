/*
 * Set on reportLayout for the user's own post. It passes the position captured at bind time to the
 * listener's onPostAction when a listener exists.
 */
package com.rs.xmc.profile.post;

import android.view.View;

class ReplyClickListener implements View.OnClickListener {

    final PostViewHolder holder;
    final int position;

    ReplyClickListener(PostViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (holder.listener != null) {
            holder.listener.onPostAction(this.position);
        }
    }
}
