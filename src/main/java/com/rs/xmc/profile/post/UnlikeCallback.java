/*
 * Completes an unlike request sent by LikeClickListener. Status "ok" or "SUCCESS" sets is_like to
 * LIKED_STATE, switches the button to ms_like_icon, removes the user's entries from like_data and
 * sends ACTION_POST_UNLIKED. A network error re-enables the button and shows the connection-error
 * toast.
 */
package com.rs.xmc.profile.post;

import android.content.Intent;

import com.rs.xmc.R;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.data.AppConstants;
import com.rs.xmc.gsonbean.ResultUnUserZambia;
import com.rs.xmc.util.ToastUtils;

class UnlikeCallback implements ResponseCallback<ResultUnUserZambia> {

    final LikeClickListener outer;

    UnlikeCallback(LikeClickListener outer) {
        this.outer = outer;
    }

    @Override
    public void onError(int errorType) {
        outer.holder.likeButton.setEnabled(true);
        ToastUtils.showToast(outer.holder.context, outer.holder.context.getResources().getString(R.string.net_conn_error));
    }

    @Override
    public void onSuccess(ResultUnUserZambia result) {
        // A null result or status throws inside the try and is logged.
        try {
            if (result.status.equals("ok") || result.status.equals("SUCCESS")) {
                outer.holder.likeButton.setEnabled(true);
                outer.post.is_like = outer.holder.LIKED_STATE;
                outer.holder.likeButton.setBackgroundResource(R.mipmap.ms_like_icon);
                // Only the post object changes here. The count and names views show the change
                // only after the next bindItem.
                outer.holder.removeLike(outer.post);

                Intent broadcast = new Intent(AppConstants.ACTION_POST_UNLIKED);
                outer.holder.broadcastManager.sendBroadcast(broadcast);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs after success, after a status that does not match and after a caught exception,
            // so the button is enabled again whenever onSuccess runs.
            outer.holder.likeButton.setEnabled(true);
        }
    }
}
