/*
 * Handles the server's answer to an unfollow request for one row of an AttentionAdapter, at the
 * position given when the callback was made. On status "ok" it marks that row as unfollowed, shows
 * a toast, redraws the list and sends ACTION_ATTENTION_CHANGED through the adapter's broadcast
 * manager. On error it shows the request-failed message.
 */
package com.rs.xmc.profile.adapter;

import android.content.Intent;

import com.rs.xmc.R;
import com.rs.xmc.data.AppConstants;
import com.rs.xmc.gsonbean.UnLikeResult;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.util.ToastUtils;

class AttentionUnlikeCallback implements ResponseCallback<UnLikeResult> {
    final AttentionAdapter adapter;
    final int position;

    AttentionUnlikeCallback(AttentionAdapter attentionAdapter, int i) {
        this.adapter = attentionAdapter;
        this.position = i;
    }

    @Override
    public void onError(int i) {
        ToastUtils.showToast(adapter.context, adapter.context.getResources().getString(R.string.request_failed));
    }

    @Override
    public void onSuccess(UnLikeResult unLikeResult) {
        // Any status other than "ok" leaves the row unchanged and shows nothing.
        if (unLikeResult.status.equals("ok")) {
            adapter.items.get(position).is_unlike = 1;
            ToastUtils.showToast(adapter.context, "取消关注成功");
            adapter.notifyDataSetChanged();
            Intent intent = new Intent(AppConstants.ACTION_ATTENTION_CHANGED);
            intent.putExtra(AppConstants.EXTRA_UNLIKE, AppConstants.EXTRA_UNLIKE);
            adapter.broadcastManager.sendBroadcast(intent);
        }
    }
}
