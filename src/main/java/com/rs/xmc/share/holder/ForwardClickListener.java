/*
 * Opens the comment page for one post when its forward button is tapped, passing the post and
 * author ids, the row position captured at bind time and the holder's source type.
 */
package com.rs.xmc.share.holder;

import android.view.View;

import com.rs.xmc.gsonbean.PostItemNew;
import com.rs.xmc.util.ActivityNavigator;

class ForwardClickListener implements View.OnClickListener {
    final ShareViewHolder holder;
    final PostItemNew post;
    final int position;

    ForwardClickListener(ShareViewHolder holder, PostItemNew post, int position) {
        this.holder = holder;
        this.post = post;
        this.position = position;
    }
    @Override
    public void onClick(View v) {

        //打开评论页
        ActivityNavigator.getInstance().openComment(holder.context,post.postID,post.userID,position,holder.sourceType);
    }
}
