/*
 * Handles a tap on a post's commentButton. It records the share_add_post_click analytics event,
 * then opens the share screen with the post's images, author name, first description and post id.
 */
package com.rs.xmc.profile.post;

import android.view.View;

import com.rs.xmc.gsonbean.PostItemNew;
import com.rs.xmc.util.ActivityNavigator;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * 分享图片、文字
 */
class SharePostListener implements View.OnClickListener {

    final PostViewHolder holder;
    final PostItemNew post;

    SharePostListener(PostViewHolder holder, PostItemNew post) {
        this.holder = holder;
        this.post = post;
    }

    @Override
    public void onClick(View v) {
        MobclickAgent.onEvent(holder.context, "share_add_post_click");
        String desc = "";
        // The description stays empty when the post has none.
        if (post.descriptionArrays.size() > 0) {
            desc = post.descriptionArrays.get(0);
        }

        // The cast means imageArrays must be an ArrayList or null at runtime, otherwise it throws.
        ActivityNavigator.getInstance().openShare(holder.context, (ArrayList<String>) post.imageArrays, post.displayName, desc, post.postID);

    }
}
