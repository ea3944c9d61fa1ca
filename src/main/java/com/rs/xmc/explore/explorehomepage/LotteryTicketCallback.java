/*
 * Appends the lottery tickets returned by the server to UseOfLotteryActivity's list and refreshes
 * its adapter; a network error shows a toast.
 */
package com.rs.xmc.explore.explorehomepage;

import com.rs.xmc.R;
import com.rs.xmc.gsonbean.GetLotteryTicketResult;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.util.ToastUtils;

class LotteryTicketCallback implements ResponseCallback<GetLotteryTicketResult> {
    final UseOfLotteryActivity activity;

    LotteryTicketCallback(UseOfLotteryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(GetLotteryTicketResult result) {
        if (result.status != null && result.status.equalsIgnoreCase("ok")) {
            if (result.data != null && result.data.size() > 0) {
                // The list is appended to rather than replaced, so each successful reply adds its
                // tickets after those already shown. Null or empty data changes nothing.
                activity.lotteryList.addAll(result.data);
                activity.adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onError(int errorCode) {
        ToastUtils.showToast(activity.context, activity.context.getResources().getString(R.string.no_network));
    }
}
