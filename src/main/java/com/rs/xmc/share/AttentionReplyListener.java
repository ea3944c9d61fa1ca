/*
 * Takes a reply request from a shared-post item and copies the anchor view, post id, view holder
 * and post into the owning AttentionFragment's fields. It then asks that fragment to show the
 * reply hint for the given user name.
 */
package com.rs.xmc.share;

import android.view.View;

import com.rs.xmc.gsonbean.PostItemNew;
import com.rs.xmc.share.adapter.ReplyListener;
import com.rs.xmc.share.holder.ShareViewHolder;
import com.rs.xmc.util.Logger;

class AttentionReplyListener implements ReplyListener {

    final AttentionFragment fragment;
    
    AttentionReplyListener(AttentionFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onReply(View anchor, String userName, int postId, int postType,
            ShareViewHolder holder, PostItemNew item) {
        fragment.mAnchorView = anchor;
        fragment.mPostId = postId;
        Logger.error("AttentionFragment", "----->replyComment mPostId: " + fragment.mPostId);
        fragment.mHolder = holder;
        fragment.mSelectedPost = item;
        // 显示回复提醒
        fragment.showReplyHint(userName);
    }

}
