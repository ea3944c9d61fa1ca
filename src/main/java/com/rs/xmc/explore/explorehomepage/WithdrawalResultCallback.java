/*
 * Handles a withdrawal reply. A case-insensitive "ok" shows an alert titled with the caller's
 * string resource, whose button leaves the screen through ReturnDialogListener. Error code 2056
 * shows a verification-failed toast, any other failure shows nothing, and a network error shows a
 * toast.
 */
package com.rs.xmc.explore.explorehomepage;

import com.rs.xmc.R;
import com.rs.xmc.gsonbean.CommonManyResult;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.util.DialogHelper;
import com.rs.xmc.util.ToastUtils;

class WithdrawalResultCallback implements ResponseCallback<CommonManyResult> {
    final WithdrawalsActivity activity;
    /**
     * String resource id used as the success alert's title; the alert's message is empty.
     */
    final int titleRes;

    WithdrawalResultCallback(WithdrawalsActivity activity, int titleRes) {
        this.activity = activity;
        this.titleRes = titleRes;
    }

    @Override
    public void onError(int errorCode) {
        ToastUtils.showToast(activity.context, activity.context.getResources().getString(R.string.net_error_with_exlaim));
    }

    @Override
    public void onSuccess(CommonManyResult data) {
        if (data.status != null && data.status.equalsIgnoreCase("ok")) {
            DialogHelper.getInstance().showAlertWithListener(activity.context, activity.context.getResources().getString(titleRes), "", new ReturnDialogListener(this));
        } else if (data.errorCode == 2056) {
            ToastUtils.showToast(activity.context, activity.context.getResources().getString(R.string.withdraw_verify_failed));
        }
    }
}
