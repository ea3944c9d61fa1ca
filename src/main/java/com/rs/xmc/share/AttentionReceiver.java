/*
 * Keeps the attention list's adapter in step with like, follow and reply broadcasts. A like or
 * follow action only asks the fragment's adapter to redraw. A reply action rewrites the cached
 * post at the broadcast position: it bumps the reply count, replaces the reply previews with the
 * comment list carried in the intent, and then redraws.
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

class AttentionReceiver extends BroadcastReceiver {
    final AttentionFragment fragment;

    AttentionReceiver(AttentionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(AppConstants.ACTION_LIKE_CHANGED)) {
            this.fragment.mAdapter.notifyDataSetChanged();
        } else if (intent.getAction().equals(AppConstants.ACTION_FOLLOW_CHANGED)) {
            this.fragment.mAdapter.notifyDataSetChanged();
        } else if (intent.getAction().equals(AppConstants.ACTION_REPLY_CHANGED)) {
            // A missing position extra falls back to 0, the first post in the list.
            int position = intent.getIntExtra("position", 0);
            List<ResultReply.Comment> mList = (List) intent.getSerializableExtra("mList");
            PostItemNew item = (PostItemNew) this.fragment.mPostList.get(position);
            item.numUserReply++;
            // The previews are cleared and rebuilt rather than appended to, so the post shows
            // exactly the list sent in the broadcast, in the same order.
            item.reply_data.clear();
            for (int i = 0; i < mList.size(); i++) {
                CommentItemNew comment = new CommentItemNew();
                // A null content is not copied, so the new comment keeps CommentItemNew's default
                // content.
                if (((ResultReply.Comment) mList.get(i)).content != null) {
                    comment.content = ((ResultReply.Comment) mList.get(i)).content;
                }
                ResultReply.Comment.UserInfo userInfo = ((ResultReply.Comment) mList.get(i)).userinfo;
                // The display name is copied only when both the user info and its name are
                // present.
                if (!(userInfo == null || userInfo.displyname == null)) {
                    comment.display_name = ((ResultReply.Comment) mList.get(i)).userinfo.displyname;
                }
                item.reply_data.add(comment);
            }
            this.fragment.mAdapter.notifyDataSetChanged();
        }
    }
}
