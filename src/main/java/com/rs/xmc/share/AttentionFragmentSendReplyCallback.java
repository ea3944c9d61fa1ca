/*
 * When a reply is posted and the status is "ok", clears the input and its reply-to name and
 * restores the default hint. It then reloads the selected post's replies and sends a command
 * message with the comment action to that post's author. Other statuses and errors leave the typed
 * text in place.
 */
package com.rs.xmc.share;

import com.easemob.chatuidemo.utils.CmdMsgUtils;
import com.rs.xmc.R;
import com.rs.xmc.gsonbean.ResultSendReply;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.util.ToastUtils;

class AttentionFragmentSendReplyCallback implements ResponseCallback<ResultSendReply> {
    private final AttentionFragment fragment;

    AttentionFragmentSendReplyCallback(AttentionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int errorCode) {
        ToastUtils.showToast(fragment.mContext, fragment.mContext.getResources().getString(R.string.comm_network_error));
    }

    @Override
    public void onSuccess(ResultSendReply sendReplyBean) {
        if ("ok".equals(sendReplyBean.status)) {
            fragment.mInputEdit.setText("");
            fragment.replyHintName = "";
            fragment.mInputEdit.setHint(fragment.mContext.getResources().getString(R.string.detail_reply_hint));
            // Both this reload and the command message read mSelectedPost, so it must still be set
            // when this response arrives.
            fragment.loadReplies();
            CmdMsgUtils.sendCmdMsg(fragment.mSelectedPost.userID, "com.rs.xmc.intent.action.COMMENT");
        }

    }
}
