/*
 * Set on the liked-names text by bindPost. It opens ActivityNavigator's praise screen with the
 * holder's bound postId and the session user's id.
 */
package com.rs.xmc.profile.post;

import android.view.View;

import com.rs.xmc.Session;
import com.rs.xmc.util.ActivityNavigator;

class PostReportListener implements View.OnClickListener {

    final PostViewHolder holder;

    PostReportListener(PostViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        ActivityNavigator.getInstance().openPraise(holder.context, holder.postId, Session.getInstance().getUser().getId());
    }
}
