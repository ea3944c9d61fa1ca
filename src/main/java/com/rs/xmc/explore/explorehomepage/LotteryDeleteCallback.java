/*
 * Applies the server reply to deleting a lottery ticket in LotteryActivity. An ok status (case
 * ignored) shows ticket_delete_success, removes the captured ticket and refreshes the adapter; any
 * other status, null included, shows ticket_delete_failed, and a network error shows
 * error_occurred.
 */
package com.rs.xmc.explore.explorehomepage;

import com.rs.xmc.R;
import com.rs.xmc.gsonbean.CommonManyResult;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.util.ToastUtils;

/**
 * The ticket at position is captured when the delete is requested and removed by identity when the
 * response arrives.
 */
class LotteryDeleteCallback implements ResponseCallback<CommonManyResult> {
    final LotteryActivity activity;
    final Object item;

    LotteryDeleteCallback(LotteryActivity activity, int position) {
        this.activity = activity;
        // Keeping the object rather than the index means the right ticket is removed even if the
        // list shifts first; position must be in range or get throws.
        this.item = activity.tickets.get(position);
    }

    @Override
    public void onError(int errorCode) {
        ToastUtils.showToast(activity.context, activity.context.getResources().getString(R.string.error_occurred));
    }

    @Override
    public void onSuccess(CommonManyResult result) {
        if (result.status != null && result.status.equalsIgnoreCase("ok")) {
            ToastUtils.showToast(activity.context, activity.context.getResources().getString(R.string.ticket_delete_success));
            activity.tickets.remove(item);
            activity.adapter.notifyDataSetChanged();
        } else {
            ToastUtils.showToast(activity.context, activity.context.getResources().getString(R.string.ticket_delete_failed));
        }
    }
}
