/*
 * Click handler that opens the praise screen for the holder's postId, read at click time, together
 * with the signed-in user's id from Session.
 */
package com.rs.xmc.profile.post;

import android.view.View;

import com.rs.xmc.Session;
import com.rs.xmc.util.ActivityNavigator;

class SharePostClickListener implements View.OnClickListener
{
    final PostViewHolder holder;

    SharePostClickListener(PostViewHolder holder)
    {
        this.holder = holder;
    }

    @Override
    public void onClick(View v)
    {
        ActivityNavigator.getInstance().openPraise(holder.context, holder.postId, Session.getInstance().getUser().getId());
    }
}
