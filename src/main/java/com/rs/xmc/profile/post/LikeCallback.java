package com.rs.xmc.profile.post;

import android.content.Intent;

import com.easemob.chatuidemo.utils.CmdMsgUtils;
import com.rs.xmc.R;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.data.AppConstants;
import com.rs.xmc.gsonbean.ResultUserpostZambia;
import com.rs.xmc.util.ToastUtils;

 /**
  * Applies a successful like locally, broadcasts it and sends a command message to the post's
  * author.
  */
 class LikeCallback implements ResponseCallback<ResultUserpostZambia> {

    final LikeClickListener outer;

    LikeCallback(LikeClickListener outer) {
        this.outer = outer;
    }

    @Override
    public void onError(int errorType) {
        outer.holder.likeButton.setEnabled(true);
        ToastUtils.showToast(outer.holder.context, outer.holder.context.getResources().getString(R.string.net_conn_error));
    }

    @Override
    public void onSuccess(ResultUserpostZambia result) {
        // A null result or status throws inside the try and is logged.
        try {
            // Both "ok" and "SUCCESS" count as success.
            if (result.status.equals("ok") || result.status.equals("SUCCESS")) {
                outer.post.is_like = outer.holder.UNLIKED_STATE;
                outer.holder.likeButton.setBackgroundResource(R.mipmap.ms_liked_icon);
                outer.holder.addLike(outer.post);

                Intent broadcast = new Intent(AppConstants.ACTION_POST_LIKED);
                outer.holder.broadcastManager.sendBroadcast(broadcast);
                // On success the button is re-enabled after the local state and the broadcast are
                // updated; the finally below re-enables it on every other path.
                outer.holder.likeButton.setEnabled(true);
                // 发送cmd消息给被赞的人
                CmdMsgUtils.sendCmdMsg(outer.post.userID, "com.rs.xmc.intent.action.PRAISE");
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            outer.holder.likeButton.setEnabled(true);
        }
    }
}
