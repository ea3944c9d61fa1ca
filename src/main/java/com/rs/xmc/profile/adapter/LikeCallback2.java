/*
 * Handles the response to a follow request sent by FansAdapter.follow for one row position. An
 * error shows a toast built from a string resource. Success with status "ok" marks the row
 * followed, redraws the list and broadcasts the change locally.
 */
package com.rs.xmc.profile.adapter;

import android.content.Intent;

import com.rs.xmc.R;
import com.rs.xmc.data.AppConstants;
import com.rs.xmc.gsonbean.LikeResult;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.util.ToastUtils;

class LikeCallback2 implements ResponseCallback<LikeResult>{

    final FansAdapter adapter;
    final int position;

    LikeCallback2(FansAdapter adapter,int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onError(int errCode) {
        ToastUtils.showToast(adapter.context, adapter.context.getResources().getString(R.string.profile_shutllikemsg2));
    }

    @Override
    public void onSuccess(LikeResult result) {
        // Only status "ok" changes anything. This path notifies the adapter that the data
        // set changed.
        if (result.status.equals("ok")){
            // 0 is the followed state: getView draws it as the filled star, and
            // FollowToggleListener treats it as "unfollow" on the next tap.
            adapter.items.get(position).is_unlike = 0;
            ToastUtils.showToast(adapter.context, "关注成功");
            adapter.notifyDataSetChanged();

            Intent action = new Intent(AppConstants.ACTION_FANS_CHANGED);
            // The extra's key and value are both EXTRA_LIKE. Receivers of ACTION_FANS_CHANGED can
            // tell a follow from an unfollow by which key is present.
            action.putExtra(AppConstants.EXTRA_LIKE, AppConstants.EXTRA_LIKE);
            adapter.broadcastManager.sendBroadcast(action);
        }
    }

}
