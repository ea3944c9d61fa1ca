/*
 * Handles the server reply after a comment is sent from CommentActivity. When the status is "ok",
 * it clears the draft, resets paging and reloads comments from the first page. It then sends a
 * command message to the activity's userId.
 */
package com.rs.xmc.profile.post.activity;

import com.rs.xmc.R;
import com.rs.xmc.gsonbean.ResultSendReply;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.util.ToastUtils;
import com.easemob.chatuidemo.utils.CmdMsgUtils;

class SendReplyCallback implements ResponseCallback<ResultSendReply> {
    final CommentActivity activity;

    SendReplyCallback(CommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResultSendReply response) {
        // Any status other than "ok" does nothing, with no toast and no reset.
        if ("ok".equals(response.status)) {
            activity.replyToName = "";
            activity.commentInput.setText("");
            activity.comments.clear();
            // Resetting to offset 0 makes CommentListCallback treat the next page as a fresh load
            // and replace the list.
            activity.offset = 0;
            activity.hasMore = false;
            activity.fetchComments();
            // The action string is built from two pieces and sent as the command message to
            // activity.userId.
            CmdMsgUtils.sendCmdMsg(activity.userId,"com.rs.xmc.intent.action" +
                    ".COMMENT");
        }
    }

    @Override
    public void onError(int errorCode) {
        ToastUtils.showToast(activity.context, activity.context.getResources().getString(R.string.network_error));
    }
}
