/*
 * Keeps the detail activity's post view in step with post broadcasts. Like and unlike broadcasts
 * redraw the like button and like list from activity.post. A comment broadcast replaces that
 * post's replies with the serializable "mList" extra, raises its reply count and redraws the
 * replies. Any other action is ignored.
 */
package com.rs.xmc.share;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.rs.xmc.data.AppConstants;
import com.rs.xmc.gsonbean.CommentItemNew;
import com.rs.xmc.gsonbean.PostItemNew;
import com.rs.xmc.gsonbean.ResultReply;

import java.util.List;

class SquareDetailBroadcastReceiver extends BroadcastReceiver {
    private final SquareDetailActivity activity;

    SquareDetailBroadcastReceiver(SquareDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The intent must carry an action. Like and unlike both just redraw the like button and
        // the like list from the activity's current post.
        if (intent.getAction().equals(AppConstants.ACTION_POST_LIKED)) {
            activity.postView.bindLikeButton(activity.post);
            activity.postView.bindLikes(activity.post);
        } else if (intent.getAction().equals(AppConstants.ACTION_POST_UNLIKED)) {
            activity.postView.bindLikeButton(activity.post);
            activity.postView.bindLikes(activity.post);
        } else if (intent.getAction().equals(AppConstants.ACTION_POST_COMMENTED)) {
            // The comment broadcast must carry mList. Each entry becomes a CommentItemNew holding
            // only content and display name, and the old replies are cleared first so the list is
            // replaced, not appended to.
            List<ResultReply.Comment> mList = (List<ResultReply.Comment>) intent.getSerializableExtra("mList");
            PostItemNew post = activity.post;
            // Example: a count of 4 becomes 5, regardless of how many entries mList holds.
            post.numUserReply = post.numUserReply + 1;
            post.reply_data.clear();
            for (int i = 0; i < mList.size(); i++) {
                CommentItemNew reply = new CommentItemNew();
                reply.content = mList.get(i).content;
                reply.display_name = mList.get(i).userinfo.displyname;
                post.reply_data.add(reply);
            }
            activity.postView.bindReplies(post);
        }
    }
}
