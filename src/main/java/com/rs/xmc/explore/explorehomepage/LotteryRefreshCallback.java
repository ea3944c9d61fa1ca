/*
 * Handles a refresh reply for LotteryActivity: on an ok status the tickets are replaced with the
 * returned data and the adapter is refreshed. Every path, including errors, ends by turning the
 * refresh indicator off.
 */
package com.rs.xmc.explore.explorehomepage;

import android.util.Log;

import com.rs.xmc.R;
import com.rs.xmc.gsonbean.GetLotteryTicketResult;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.util.ToastUtils;

class LotteryRefreshCallback implements ResponseCallback<GetLotteryTicketResult> {
    final LotteryActivity activity;

    LotteryRefreshCallback(LotteryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int errorCode) {
        ToastUtils.showToast(activity.context, activity.context.getResources().getString(R.string.error_occurred));
        activity.recyclerView.setRefreshing(false);
    }

    @Override
    public void onSuccess(GetLotteryTicketResult result) {
        if (result.status != null && result.status.equalsIgnoreCase("ok")) {
            // Tickets are cleared before the data check, so an ok reply with null or empty data
            // leaves an empty list.
            activity.tickets.clear();
            if (result.data != null && result.data.size() > 0) {
                activity.tickets.addAll(result.data);
                Log.e("mList--->", activity.tickets.size() + "");
            }
            activity.adapter.notifyDataSetChanged();
        }
        activity.recyclerView.setRefreshing(false);
    }
}
