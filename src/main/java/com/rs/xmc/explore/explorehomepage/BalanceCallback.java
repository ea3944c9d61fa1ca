/*
 * Receives the wallet balance for WithdrawalsActivity, stores it on the activity and shows it as
 * the amount field's orange hint; a network error shows a no-network toast.
 */
package com.rs.xmc.explore.explorehomepage;

import com.rs.xmc.R;
import com.rs.xmc.gsonbean.BalanceResult;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.util.ToastUtils;

class BalanceCallback implements ResponseCallback<BalanceResult> {
    final WithdrawalsActivity activity;

    BalanceCallback(WithdrawalsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(BalanceResult result) {
        // A missing or non-ok status leaves the balance and the hint untouched, without telling
        // the user.
        if (result.status != null && result.status.equalsIgnoreCase("ok")) {
            activity.balance = result.walletBalance;
            activity.amountInput.setHint(activity.getString(R.string.balance_of_money, "" + result.walletBalance));
            activity.amountInput.setHintTextColor(activity.context.getResources().getColor(R.color.orange));
        }
    }

    @Override
    public void onError(int errorCode) {
        ToastUtils.showToast(activity.context, activity.context.getResources().getString(R.string.no_network));
    }
}
