/*
 * Callback for a reply request. CommentClickListener passes it the view, the display name, the
 * post ID, the user ID, the holder and the post.
 */
package com.rs.xmc.share.adapter;

import android.view.View;

import com.rs.xmc.gsonbean.PostItemNew;
import com.rs.xmc.share.holder.ShareViewHolder;

public interface ReplyListener {
    void onReply(View view, String str, int i, int i2, ShareViewHolder shareViewHolder, PostItemNew postItemNew);
}
