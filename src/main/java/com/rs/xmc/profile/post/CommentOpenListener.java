/*
 * Set on a post's shareButton. It opens the comment screen through ActivityNavigator with the
 * holder's context, the post and author ids, the position captured at bind time and the holder's
 * pageType.
 */
package com.rs.xmc.profile.post;

import android.view.View;

import com.rs.xmc.gsonbean.PostItemNew;
import com.rs.xmc.util.ActivityNavigator;

class CommentOpenListener implements View.OnClickListener {

    final PostViewHolder holder;
    final PostItemNew post;
    final int position;

    CommentOpenListener(PostViewHolder holder, PostItemNew post, int position) {
        this.holder = holder;
        this.post = post;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ActivityNavigator.getInstance().openComment(holder.context,
                post.postID, post.userID, position, holder.pageType);
    }
}
