/*
 * Handles reloaded replies for the detail activity's post. An error shows a toast. A non-null,
 * non-empty list is copied into activity.comments as name-and-content items, which then replace
 * the post's reply_data before the post view redraws its replies. A null or empty list leaves
 * everything unchanged.
 */
package com.rs.xmc.share;

import com.rs.xmc.R;
import com.rs.xmc.gsonbean.CommentItemNew;
import com.rs.xmc.gsonbean.ResultReply;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.util.ToastUtils;

import java.util.List;

class SquareDetailReplyCallback implements ResponseCallback<ResultReply> {
    private final SquareDetailActivity activity;

    SquareDetailReplyCallback(SquareDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int errorCode) {
        ToastUtils.showToast(activity.context, activity.getString(R.string.loading_reply_error));
    }

    @Override
    public void onSuccess(ResultReply replyBean) {

        List<ResultReply.Comment> comment = replyBean.data;

        if (comment != null && comment.size() > 0) {
            activity.comments.clear();
            for (int i = 0; i < comment.size(); i++) {
                CommentItemNew reply = new CommentItemNew();
                ResultReply.Comment comments = comment.get(i);
                reply.display_name = comments.userinfo.displyname;
                reply.content = comments.content;
                activity.comments.add(reply);
            }
            activity.post.reply_data.clear();
            activity.post.reply_data.addAll(activity.comments);
            // The count goes up by one on each non-empty reload, not to the list size; for
            // example, 3 becomes 4 whether 4 or 10 replies arrive.
            activity.post.numUserReply = activity.post.numUserReply + 1;
            activity.postView.bindReplies(activity.post);
            activity.postView.replyAdapter.notifyDataSetChanged();
        }

    }
}
