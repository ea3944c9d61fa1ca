/*
 * Handles the server reply to an unfollow request started by FollowClickListener. On an ok status
 * it re-enables the badge, shows a confirmation toast, and sets the item user's cached state in
 * followStates to 0. It then redraws the list. A network error re-enables the badge and shows the
 * generic error toast.
 */
package com.rs.xmc.share.adapter;

import com.rs.xmc.R;
import com.rs.xmc.data.AppConstants;
import com.rs.xmc.gsonbean.ResultSquare.SquareItem;
import com.rs.xmc.gsonbean.UnLikeResult;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.util.ToastUtils;

class SquareUnfollowCallback implements ResponseCallback<UnLikeResult> {
    final FollowClickListener listener;

    SquareUnfollowCallback(FollowClickListener followClickListener) {
        this.listener = followClickListener;
    }

    @Override
    public void onSuccess(UnLikeResult result) {
        if (result.status.equals("ok")) {
            this.listener.holder.genderBadge.setClickable(true);
            ToastUtils.showToast(this.listener.adapter.context, "取消关注成功");
            // Only an existing entry for the item's user is changed, at the first match. A user
            // who is absent from the map is not added.
            for (Integer userId : AppConstants.followStates.keySet()) {
                if (((SquareItem) this.listener.adapter.squareItems.get(this.listener.position)).userId == userId.intValue()) {
                    AppConstants.followStates.put(userId, Integer.valueOf(0));
                    break;
                }
            }
            // Redrawing makes the list call getView again for visible rows, so the next tap on the
            // badge reads the new state and sends a follow.
            this.listener.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onError(int errorCode) {
        // The badge is re-enabled on failure as well, so the unfollow can be retried.
        this.listener.holder.genderBadge.setClickable(true);
        ToastUtils.showToast(this.listener.adapter.context, this.listener.adapter.context.getResources().getString(R.string.status_error));
    }
}
