/*
 * Decides the next step of adding a bank card from the server's card lookup: SMS verification,
 * direct binding or an error toast. Every failing branch dismisses the activity's loading dialog.
 * The two branches that continue leave the dialog up for sendSmsCode or bindBankCard.
 */
package com.rs.xmc.explore.explorehomepage;

import com.rs.xmc.R;
import com.rs.xmc.data.AppConstants;
import com.rs.xmc.gsonbean.GetBankCardInformationResult;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.util.ToastUtils;

class BankcardInfoCallback implements ResponseCallback<GetBankCardInformationResult> {
    final AddBankcardActivity activity;
    final String cardNumber;
    final String cardInfo;

    BankcardInfoCallback(AddBankcardActivity activity, String cardNumber, String cardInfo) {
        this.activity = activity;
        this.cardNumber = cardNumber;
        this.cardInfo = cardInfo;
    }

    @Override
    public void onSuccess(GetBankCardInformationResult result) {
        if (result.status != null && result.status.equalsIgnoreCase("ok")) {
            // Code -1 moves on to an SMS code only when the user's identity is verified; otherwise
            // the verification_fail message is shown.
            if (result.data.code == -1) {
                if (result.data.userIdVerificate) {
                    activity.sendSmsCode(cardNumber, cardInfo);
                } else {
                    activity.dismissLoadingDialog();
                    ToastUtils.showToast(activity.context, activity.context.getResources().getString(R.string.verification_fail));
                }
            } else if (result.data.code == AppConstants.BANKCARD_CAN_BIND) {
                activity.bindBankCard(result.data.bankname);
            } else {
                activity.dismissLoadingDialog();
                ToastUtils.showToast(activity.context, result.data.msg);
            }
        } else {
            activity.dismissLoadingDialog();
            ToastUtils.showToast(activity.context, activity.context.getResources().getString(R.string.no_network));
        }
    }

    @Override
    public void onError(int errorCode) {
        activity.dismissLoadingDialog();
        ToastUtils.showToast(activity.context, activity.context.getResources().getString(R.string.no_network));
    }
}
