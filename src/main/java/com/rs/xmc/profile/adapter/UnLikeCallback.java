/*
 * Handles the response to an unfollow request from FansAdapter.cancelFollow for one row position.
 * An error shows a toast built from a string resource. Success with status "ok" sets is_unlike to
 * 1, redraws the list and sends ACTION_FANS_CHANGED with the EXTRA_UNLIKE key; other statuses
 * change nothing.
 */
package com.rs.xmc.profile.adapter;

import android.content.Intent;

import com.rs.xmc.R;
import com.rs.xmc.data.AppConstants;
import com.rs.xmc.gsonbean.UnLikeResult;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.util.ToastUtils;

class UnLikeCallback implements ResponseCallback<UnLikeResult> {

    final FansAdapter adapter;
    final int position;

    UnLikeCallback(FansAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onError(int errCode) {
        ToastUtils.showToast(adapter.context, adapter.context.getResources().getString(R.string.profile_shutllikemsg2));
    }

    @Override
    public void onSuccess(UnLikeResult result) {
        // Only "ok" counts as success, and status is dereferenced here, so it has to be non-null.
        if (result.status.equals("ok")){
            // 1 is the not-followed state. getView then draws the empty star, and the next tap
            // calls follow.
            adapter.items.get(position).is_unlike = 1;
            ToastUtils.showToast(adapter.context, "取消关注成功");
            adapter.notifyDataSetChanged();

            Intent action = new Intent(AppConstants.ACTION_FANS_CHANGED);
            // Key and value are both EXTRA_UNLIKE, the counterpart of LikeCallback2's EXTRA_LIKE,
            // so receivers can tell the two events apart.
            action.putExtra(AppConstants.EXTRA_UNLIKE, AppConstants.EXTRA_UNLIKE);
            adapter.broadcastManager.sendBroadcast(action);
        }
    }

}
