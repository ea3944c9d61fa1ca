/*
 * Keeps an open post detail screen in sync with broadcasts. Like changes rebind the like count and
 * the like button from postItem, and a new comment rewrites the post's reply preview.
 */
package com.rs.xmc.profile;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.rs.xmc.data.AppConstants;
import com.rs.xmc.gsonbean.CommentItemNew;
import com.rs.xmc.gsonbean.PostItemNew;
import com.rs.xmc.gsonbean.ResultReply.Comment;

import java.util.List;

class PostDetailBroadcastReceiver extends BroadcastReceiver {

    final PostDetailActivity1 postActivity;

    PostDetailBroadcastReceiver(PostDetailActivity1 activity) {
        super();
        postActivity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Post changes and status changes are handled the same way: both only refresh the like
        // views.
        if (intent.getAction().equals(AppConstants.ACTION_POST_CHANGED)) {
            postActivity.postHolder.bindLikes(postActivity.postItem);
            postActivity.postHolder.bindLikeButton(postActivity.postItem);
        } else if (intent.getAction().equals(AppConstants.ACTION_POST_STATUS_CHANGED)) {
            postActivity.postHolder.bindLikes(postActivity.postItem);
            postActivity.postHolder.bindLikeButton(postActivity.postItem);
        } else if (intent.getAction().equals(AppConstants.ACTION_POST_COMMENTED)) {
            // The "mList" extra carries the comment list. reply_data is cleared and rebuilt from
            // it, keeping only the content and display name. numUserReply rises by one per
            // broadcast, not by the size of the list.
            List comments = (List) intent.getSerializableExtra("mList");
            PostItemNew post = postActivity.postItem;
            ++post.numUserReply;
            post.reply_data.clear();
            for (int i = 0; i < comments.size(); i++) {
                CommentItemNew commentItem = new CommentItemNew();
                commentItem.content = ((Comment) comments.get(i)).content;
                commentItem.display_name = ((Comment) comments.get(i)).userinfo.displyname;
                post.reply_data.add(commentItem);
            }

            postActivity.postHolder.bindReplies(post);
        }
    }
}
