/*
 * Handles the reply to a bank card check whose follow-up depends on type. On a case-insensitive
 * "ok", a bank-name check continues by calling bindBankCard with the name from params, while any
 * other type shows params.msg as a toast. Every other outcome only dismisses the loading dialog,
 * and a network error also shows a toast.
 */
package com.rs.xmc.explore.explorehomepage;

import com.rs.xmc.R;
import com.rs.xmc.data.AppConstants;
import com.rs.xmc.gsonbean.CommonManyResult;
import com.rs.xmc.gsonbean.GetBankCardCheckToBackstageParams;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.util.ToastUtils;

class BankCardCheckCallback implements ResponseCallback<CommonManyResult> {
    final AddBankcardActivity activity;
    final int type;
    final GetBankCardCheckToBackstageParams params;

    BankCardCheckCallback(AddBankcardActivity activity, int type, GetBankCardCheckToBackstageParams params) {
        this.activity = activity;
        this.type = type;
        this.params = params;
    }

    @Override
    public void onError(int errorCode) {
        activity.dismissLoadingDialog();
        ToastUtils.showToast(activity.context, activity.context.getResources().getString(R.string.net_error_with_exlaim));
    }

    @Override
    public void onSuccess(CommonManyResult result) {
        if (result.status != null && result.status.equalsIgnoreCase("ok")) {
            if (type == AppConstants.CHECK_TYPE_BANK_NAME) {
                // This is the only path here that leaves the loading dialog up.
                activity.bindBankCard(params.bankname);
            } else{
                ToastUtils.showToast(activity.context, params.msg);
                activity.dismissLoadingDialog();
            }
        } else {
            activity.dismissLoadingDialog();
        }
    }
}
