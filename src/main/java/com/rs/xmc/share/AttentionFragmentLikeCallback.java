/*
 * Handles the response to a follow request for one user. A network error shows the common error
 * toast. An "ok" status shows a confirmation toast and records the user as followed, with the
 * value 1, in the shared AppConstants.attentionStates map keyed by user id.
 */
package com.rs.xmc.share;

import com.rs.xmc.R;
import com.rs.xmc.data.AppConstants;
import com.rs.xmc.gsonbean.LikeResult;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.util.ToastUtils;

class AttentionFragmentLikeCallback implements ResponseCallback<LikeResult> {
    private final AttentionFragment fragment;
    private final int userId;

    AttentionFragmentLikeCallback(AttentionFragment fragment, int userId) {
        this.fragment = fragment;
        this.userId = userId;
    }

    @Override
    public void onError(int errorCode) {
        ToastUtils.showToast(fragment.mContext, fragment.mContext.getResources().getString(R.string.comm_network_error));
    }

    @Override
    public void onSuccess(LikeResult followGsonBean) {
        if (followGsonBean.status.equals("ok")) {
            ToastUtils.showToast(fragment.mContext, "关注成功");
            AppConstants.attentionStates.put(userId, 1);
        }
    }
}
