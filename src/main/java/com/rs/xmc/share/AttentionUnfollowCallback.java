/*
 * Handles the server reply to an unfollow request from the attention list. On an ok status it
 * shows a confirmation toast and stores 0 in the shared followStates map under the position this
 * callback was built with. Any other status does nothing, and a network error shows the generic
 * error toast.
 */
package com.rs.xmc.share;

import com.rs.xmc.R;
import com.rs.xmc.data.AppConstants;
import com.rs.xmc.gsonbean.UnLikeResult;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.util.ToastUtils;

class AttentionUnfollowCallback implements ResponseCallback<UnLikeResult> {
    final AttentionFragment fragment;
    final int position;

    AttentionUnfollowCallback(AttentionFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onSuccess(UnLikeResult result) {
        if (result.status.equals("ok")) {
            ToastUtils.showToast(this.fragment.mContext, "取消关注成功");
            AppConstants.followStates.put(this.position, 0);
        }
    }

    @Override
    public void onError(int errorCode) {
        ToastUtils.showToast(this.fragment.mContext, this.fragment.mContext.getResources().getString(R.string.status_error));
    }
}
