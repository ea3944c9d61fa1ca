/*
 * Handles a follow response for one row. On status "ok" it marks that item as followed, shows a
 * toast, redraws the list and sends a local ACTION_ATTENTION_CHANGED broadcast carrying
 * EXTRA_LIKE. Errors and other statuses change nothing.
 */
package com.rs.xmc.profile.adapter;

import android.content.Intent;

import com.rs.xmc.data.AppConstants;
import com.rs.xmc.gsonbean.LikeResult;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.util.ToastUtils;

class LikeCallback implements ResponseCallback<LikeResult> {
    final AttentionAdapter adapter;
    final int position;

    LikeCallback(AttentionAdapter attentionAdapter, int i) {
        this.adapter = attentionAdapter;
        this.position = i;
    }

    @Override
    public void onError(int i) {

    }

    @Override
    public void onSuccess(LikeResult likeResult) {
        if (likeResult.status.equals("ok")) {
            // Looks the item up by the bind-time index, so the list must not have been reordered
            // since the request.
            adapter.items.get(position).is_unlike = 0;
            ToastUtils.showToast(adapter.context, "关注成功");
            adapter.notifyDataSetChanged();
            Intent intent = new Intent(AppConstants.ACTION_ATTENTION_CHANGED);
            intent.putExtra(AppConstants.EXTRA_LIKE, AppConstants.EXTRA_LIKE);
            adapter.broadcastManager.sendBroadcast(intent);
        }
    }
}
