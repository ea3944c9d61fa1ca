/*
 * Opens the praise page for the holder's current post with the signed-in user's id. bindData sets
 * it on the like-names text last, which replaces the listener that bindLikes set.
 */
package com.rs.xmc.share.holder;

import android.view.View;

import com.rs.xmc.Session;
import com.rs.xmc.util.ActivityNavigator;

class PostDetailClickListener implements View.OnClickListener {
    final ShareViewHolder holder;

    PostDetailClickListener(ShareViewHolder holder) {
        this.holder = holder;
    }
    @Override
    public void onClick(View v) {

        ActivityNavigator.getInstance().openPraise(holder.context, holder.postId, Session.getInstance().getUser().getId());
    }
}
