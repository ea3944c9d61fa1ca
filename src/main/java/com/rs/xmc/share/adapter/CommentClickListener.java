/*
 * Turns a tap on one reply row of a post into a reply request. It looks up the tapped comment in
 * the holder's reply adapter. It then passes the comment's display name, the post ID, the author's
 * ID, the holder and the post to the adapter's ReplyListener. When no listener is set, the tap is
 * ignored.
 */
package com.rs.xmc.share.adapter;

import android.view.View;
import android.widget.AdapterView;

import com.rs.xmc.gsonbean.CommentItemNew;
import com.rs.xmc.gsonbean.PostItemNew;
import com.rs.xmc.share.holder.ShareViewHolder;

class CommentClickListener implements AdapterView.OnItemClickListener {
    final PostAdapter adapter;
    final ShareViewHolder holder;
    final PostItemNew post;

    CommentClickListener(PostAdapter adapter, ShareViewHolder shareViewHolder, PostItemNew postItemNew) {
        this.adapter = adapter;
        this.holder = shareViewHolder;
        this.post = postItemNew;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        if (this.adapter.listener != null) {
            CommentItemNew comment = this.holder.replyAdapter.getComment(i);
            PostAdapter postAdapter = this.adapter;
            postAdapter.listener.onReply(view, comment.display_name, this.post.postID, this.post.userID, this.holder, this.post);
        }
    }
}
