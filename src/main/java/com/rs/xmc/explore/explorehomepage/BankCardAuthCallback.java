/*
 * Bank card verification reply handler that keeps the bank name and card number given at creation
 * and passes them, together with the reply, to AddBankcardActivity.handleCardAuthResult. A network
 * error only dismisses the loading dialog and shows a toast.
 */
package com.rs.xmc.explore.explorehomepage;

import com.rs.xmc.R;
import com.rs.xmc.gsonbean.ResultAuthenBankCard;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.util.ToastUtils;

class BankCardAuthCallback implements ResponseCallback<ResultAuthenBankCard> {
    final AddBankcardActivity activity;
    final String bankName;
    final String cardNumber;

    BankCardAuthCallback(AddBankcardActivity activity, String bankName, String cardNumber) {
        this.activity = activity;
        this.bankName = bankName;
        this.cardNumber = cardNumber;
    }

    @Override
    public void onError(int errorCode) {
        activity.dismissLoadingDialog();
        ToastUtils.showToast(activity.context, activity.context.getResources().getString(R.string.net_error_with_exlaim));
    }

    @Override
    public void onSuccess(ResultAuthenBankCard result) {
        // Unlike onError, this path does not dismiss the loading dialog itself.
        activity.handleCardAuthResult(result, bankName, cardNumber);
    }
}
