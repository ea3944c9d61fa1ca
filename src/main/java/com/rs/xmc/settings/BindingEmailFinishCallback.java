/*
 * Handles the reply to the final email-binding submission. An "ok" status in any case shows the
 * success toast and closes the activity. "error" hands the server error code to
 * ErrorMessageToaster, and other non-empty statuses show a generic failure toast. A null reply
 * does nothing and an empty status is only logged, so the screen stays open in both cases.
 */
package com.rs.xmc.settings;

import android.text.TextUtils;
import android.util.Log;

import com.rs.xmc.R;
import com.rs.xmc.gsonbean.RequestStatus;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.util.ErrorMessageToaster;

class BindingEmailFinishCallback implements ResponseCallback<RequestStatus> {
    final BindingEmail emailActivity;
    BindingEmailFinishCallback(BindingEmail emailActivity){
        this.emailActivity = emailActivity;
    }

    @Override
    public void onSuccess(RequestStatus status) {
            if (status != null) {
                String statusString = status.getStatus();
                if (TextUtils.isEmpty(statusString)) {
                    Log.e("BindingEmail", "status is null");
                } else if (statusString.equalsIgnoreCase("ok")) {
                    emailActivity.showToast(emailActivity.getString(R.string.resetSuccess));
                    // Only this branch closes the screen; every failure leaves it open for another
                    // try.
                    emailActivity.finish();
                } else if (statusString.equalsIgnoreCase("error")) {
                    ErrorMessageToaster.getInstance().showErrorMessage(status.getError_code(), emailActivity);
                } else {
                    emailActivity.showToast(emailActivity.getString(R.string.error_faild));
                }
            }
    }

    @Override
    public void onError(int errCode) {
        // Transport failure; errCode is ignored and the screen stays open.
        emailActivity.showToast(emailActivity.getString(R.string.reset_code_fail));
    }
}
