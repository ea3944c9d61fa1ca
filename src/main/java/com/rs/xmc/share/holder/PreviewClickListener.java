/*
 * Opens the share page for a post with its image list, display name, first description line and
 * post id. An empty string is passed when the post has no descriptions. ShareViewHolder binds it
 * to the comment button.
 */
package com.rs.xmc.share.holder;

import android.view.View;

import com.rs.xmc.gsonbean.PostItemNew;
import com.rs.xmc.util.ActivityNavigator;

import java.util.ArrayList;

class PreviewClickListener implements View.OnClickListener {
    final ShareViewHolder holder;
    final PostItemNew post;

    PreviewClickListener(ShareViewHolder holder, PostItemNew post) {
        this.holder = holder;
        this.post = post;
    }

    @Override
    public void onClick(View v) {
        String content = "";
        if (post.descriptionArrays.size() > 0)
            content = post.descriptionArrays.get(0);

        ActivityNavigator.getInstance().openShare(holder.context, (ArrayList<String>) post.imageArrays, post.displayName, content,post.postID);
    }
}
