/*
 * Stores the wallet balance returned for OrderDetailsActivity in balanceAmount when the status is
 * ok (case ignored). A non-ok reply changes nothing and shows nothing, while a network error shows
 * error_occurred.
 */
package com.rs.xmc.explore.explorehomepage;

import com.rs.xmc.R;
import com.rs.xmc.gsonbean.BalanceResult;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.util.ToastUtils;

class OrderBalanceCallback implements ResponseCallback<BalanceResult> {

    final OrderDetailsActivity activity;

    OrderBalanceCallback(OrderDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int errorCode) {
        ToastUtils.showToast(activity.context, activity.context.getResources().getString(R.string.error_occurred));
    }

    @Override
    public void onSuccess(BalanceResult balanceResult) {

        if (balanceResult.status != null && balanceResult.status.equalsIgnoreCase("ok")) {
            activity.balanceAmount = balanceResult.walletBalance;
        }
    }

}
