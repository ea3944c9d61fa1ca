/*
 * Loads the wallet balance into MyWalletActivity. Both outcomes log and dismiss the loading dialog
 * first. On an ok status the balance is stored and shown through PriceFormatter; a non-ok status
 * leaves the old text, and a network error shows a toast.
 */
package com.rs.xmc.explore.explorehomepage;

import com.rs.xmc.R;
import com.rs.xmc.resources.PriceFormatter;
import com.rs.xmc.gsonbean.BalanceResult;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.util.Logger;
import com.rs.xmc.util.ToastUtils;

class WalletBalanceCallback implements ResponseCallback<BalanceResult> {

    final MyWalletActivity activity;

    WalletBalanceCallback(MyWalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int errorCode) {
        Logger.error("MyWalletActivity", "----->onError: " + errorCode);
        activity.dismissLoadingDialog();
        ToastUtils.showToast(activity.context, activity.context.getResources().getString(R.string.error_occurred));
    }

    @Override
    public void onSuccess(BalanceResult result) {

        Logger.info("MyWalletActivity", "----->onResponse getBalance");
        activity.dismissLoadingDialog();
        if (result.status != null && result.status.equalsIgnoreCase("ok")) {
            // The field keeps the raw value; only the view text is formatted.
            activity.balance = result.walletBalance;
            activity.balanceView.setText(PriceFormatter.format(activity.balance));
        }
    }
}
