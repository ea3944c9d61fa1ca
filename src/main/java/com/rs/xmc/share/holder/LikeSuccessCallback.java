/*
 * Handles the server reply to a like request sent by LikeToggleListener. On a status of "ok" or
 * "SUCCESS" it marks the post liked, shows the liked icon, adds the current user to the post's
 * like list, broadcasts ACTION_LIKE locally and sends a cmd message to the post's author. Other
 * statuses and errors only re-enable the like button.
 */
package com.rs.xmc.share.holder;

import android.content.Intent;

import com.easemob.chatuidemo.utils.CmdMsgUtils;
import com.rs.xmc.R;
import com.rs.xmc.data.AppConstants;
import com.rs.xmc.gsonbean.ResultUserpostZambia;
import com.rs.xmc.network.ResponseCallback;

class LikeSuccessCallback implements ResponseCallback<ResultUserpostZambia> {
    final LikeToggleListener owner;

    LikeSuccessCallback(LikeToggleListener owner) {
        this.owner = owner;
    }
    @Override
    public void onSuccess(ResultUserpostZambia result) {
        try {
            if (result.status.equals("ok") || result.status.equals("SUCCESS")) {

                /*点赞成功*/
                owner.post.is_like = this.owner.holder.likedState;
                owner.holder.likeButton.setBackgroundResource(R.drawable.xiaominfont1_04);
                owner.holder.addLike(owner.post);
                Intent intent = new Intent(AppConstants.ACTION_LIKE);
                owner.holder.broadcastManager.sendBroadcast(intent);
                // The button is re-enabled only after the post and views are updated, so a new tap
                // toggles from the new state.
                owner.holder.likeButton.setEnabled(true);
                CmdMsgUtils.sendCmdMsg(owner.post.userID, "com.rs.xmc.intent.action.PRAISE");
            } else {
                owner.holder.likeButton.setEnabled(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(int errorCode) {
        owner.holder.likeButton.setEnabled(true);
    }
}
