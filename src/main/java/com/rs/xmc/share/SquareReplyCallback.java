package com.rs.xmc.share;

import com.rs.xmc.R;
import com.rs.xmc.gsonbean.ResultSendReply;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.util.ToastUtils;

class SquareReplyCallback implements ResponseCallback<ResultSendReply> {

    final SquareDetailActivity activity;
    
    SquareReplyCallback(SquareDetailActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onError(int code) {
        ToastUtils.showToast(activity.context, activity.context.getResources().getString(R.string.network_error));
    }

    @Override
    public void onSuccess(ResultSendReply response) {
        // Only "ok" clears the input, restores the default hint and reloads the first comment
        // page. replyHint keeps its last value. The post author's id goes to CmdMsgUtils.sendCmdMsg with a comment
        // action string.
        if ("ok".equals(response.status)) {
            activity.replyInput.setText("");
            activity.replyInput.setHint(activity.context.getResources().getString(R.string.reply_hint));
            activity.loadComments();
   	        com.easemob.chatuidemo.utils.CmdMsgUtils.sendCmdMsg(activity.post.userID, "com.rs.xmc.intent.action.COMMENT");
        }
    }

}
