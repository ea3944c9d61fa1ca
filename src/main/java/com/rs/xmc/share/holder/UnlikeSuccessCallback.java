/*
 * Handles the server reply to an unlike request sent by LikeToggleListener. On a status of "ok" or
 * "SUCCESS" it re-enables the button, marks the post unliked, shows the unliked icon, removes the
 * current user's like entries and broadcasts ACTION_UNLIKE locally. Other statuses and errors only
 * re-enable the button.
 */
package com.rs.xmc.share.holder;

import android.content.Intent;

import com.rs.xmc.R;
import com.rs.xmc.data.AppConstants;
import com.rs.xmc.gsonbean.ResultUnUserZambia;
import com.rs.xmc.network.ResponseCallback;

class UnlikeSuccessCallback implements ResponseCallback<ResultUnUserZambia> {
    final LikeToggleListener owner;

    UnlikeSuccessCallback(LikeToggleListener owner) {
        this.owner = owner;
    }
    @Override
    public void onSuccess(ResultUnUserZambia result) {
        try {
            if (result.status.equals("ok") || result.status.equals("SUCCESS")) {
                owner.holder.likeButton.setEnabled(true);
                owner.post.is_like = owner.holder.unlikedState;
                owner.holder.likeButton.setBackgroundResource(R.drawable.xiaominfont1_03);
                // Also lowers numUserLike once for each entry removed.
                owner.holder.removeLike(owner.post);

                Intent intent = new Intent(AppConstants.ACTION_UNLIKE);
                owner.holder.broadcastManager.sendBroadcast(intent);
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
