/*
 * Fills FisCardActivity's card list from the server reply. On an "ok" status (case ignored) the
 * returned cards replace the current ones and the adapter is refreshed; a null or other status
 * shows load_failed, and a network error shows error_occurred.
 */
package com.rs.xmc.explore.explorehomepage;

import com.rs.xmc.R;
import com.rs.xmc.gsonbean.GetAllBankCardResult;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.util.ToastUtils;

class BankCardListCallback implements ResponseCallback<GetAllBankCardResult> {
    final FisCardActivity activity;

    BankCardListCallback(FisCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int errorCode) {
        ToastUtils.showToast(activity.context, activity.context.getResources().getString(R.string.error_occurred));
    }

    @Override
    public void onSuccess(GetAllBankCardResult result) {
        if (result.status != null && result.status.equalsIgnoreCase("ok")) {

            // An ok reply with null or empty data keeps the cards already shown and does not touch
            // the adapter.
            if (result.data != null && result.data.size() > 0) {
                activity.cards.clear();
                activity.cards.addAll(result.data);
                activity.cardAdapter.notifyDataSetChanged();
            }
        } else {
            ToastUtils.showToast(activity.context, activity.context.getResources().getString(R.string.load_failed));
        }
    }
}
