package com.rs.xmc.profile;

import com.rs.xmc.gsonbean.ResultSendReply;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.util.ToastUtils;

/**
 * Handles the result of sending a reply from the profile screen. On an "ok" status it clears the
 * reply input, restores its hint and reloads the comments. It then sends a command message with
 * the comment action to the selected post's userID. Other statuses do nothing, and a network error
 * shows a string resource message.
 */
class ProfileReplyCallback implements ResponseCallback<ResultSendReply> {

    final ProfileFragment2 profileFragment;

    ProfileReplyCallback(ProfileFragment2 fragment) {
        profileFragment = fragment;
    }

    @Override
    public void onError(int i) {
        ToastUtils.showToast(profileFragment.context, profileFragment.context.getResources().getString(2131165498));
    }

    @Override
    public void onSuccess(ResultSendReply resultSendReply) {
        if ("ok".equals(resultSendReply.status)) {
            profileFragment.replyInput.setText("");
            profileFragment.replyInput.setHint(profileFragment.context.getResources().getString(2131165460));
            profileFragment.loadComments();
            com.easemob.chatuidemo.utils.CmdMsgUtils.sendCmdMsg(profileFragment.selectedPost.userID, "com.rs.xmc.intent.action.COMMENT");
        }
    }
}
