/*
 * Handles the follow response for the detail activity's post author. On "ok" it shows a
 * confirmation toast, sets the post's isAttention to 1 and copies that into the shared
 * attentionStates map under the author's id. A network error shows the common error toast.
 */
package com.rs.xmc.share;

import com.rs.xmc.R;
import com.rs.xmc.data.AppConstants;
import com.rs.xmc.gsonbean.LikeResult;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.util.ToastUtils;

class SquareDetailFollowCallback implements ResponseCallback<LikeResult> {
    private final SquareDetailActivity activity;

    SquareDetailFollowCallback(SquareDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int errorCode) {
        ToastUtils.showToast(activity.context, activity.context.getResources().getString(R.string.comm_network_error));
    }

    @Override
    public void onSuccess(LikeResult likeResult) {
        if (likeResult.status.equals("ok")) {
            ToastUtils.showToast(activity, "关注成功");
            activity.post.isAttention = 1;
            AppConstants.attentionStates.put(activity.post.userID, activity.post.isAttention);
        }
    }
}
