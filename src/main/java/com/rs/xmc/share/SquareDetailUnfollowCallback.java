/*
 * Handles the unfollow response for the detail activity's post author. On "ok" it sets the post's
 * isAttention to 0, copies that into the shared attentionStates map under the author's id and
 * shows a confirmation toast. A network error shows the common error toast.
 */
package com.rs.xmc.share;

import com.rs.xmc.R;
import com.rs.xmc.data.AppConstants;
import com.rs.xmc.gsonbean.UnLikeResult;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.util.ToastUtils;

class SquareDetailUnfollowCallback implements ResponseCallback<UnLikeResult> {

    private final SquareDetailActivity activity;

    SquareDetailUnfollowCallback(SquareDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int errorCode) {
        ToastUtils.showToast(activity.context, activity.context.getResources().getString(R.string.comm_network_error));
    }

    @Override
    public void onSuccess(UnLikeResult unlikeResult) {
        if (unlikeResult.status.equals("ok")) {
            activity.post.isAttention = 0;
            AppConstants.attentionStates.put(activity.post.userID, activity.post.isAttention);
            ToastUtils.showToast(activity, "取消关注成功");

        }
    }
}
