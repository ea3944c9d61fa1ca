/*
 * Handles the server reply to a request for an email verification code. An "ok" status in any
 * letter case starts a countdown whose messages go to a BindingEmailCountdownHandler, which
 * updates the activity's get-code button. "error" passes the server's error code to
 * ErrorMessageToaster, and any other non-empty status shows a generic failure toast. A null reply
 * is ignored and an empty status is only logged.
 */
package com.rs.xmc.settings;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.rs.xmc.R;
import com.rs.xmc.gsonbean.RequestStatus;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.util.CountdownHelper;
import com.rs.xmc.util.ErrorMessageToaster;

class BindingEmailCodeCallback implements ResponseCallback<RequestStatus> {
   /**
    * Activity whose views, strings and toasts every branch uses.
    */
   final BindingEmail emailActivity;
   BindingEmailCodeCallback(BindingEmail emailActivity){
       this.emailActivity = emailActivity;
   }

    @Override
    public void onSuccess(RequestStatus status) {
        if (status != null) {
            String statusString = status.getStatus();
            if (TextUtils.isEmpty(statusString)) {
                Log.e("BindingEmail", "status is null");
            } else if (statusString.equalsIgnoreCase("ok")) {
                CountdownHelper countdownHelper = new CountdownHelper();
                Handler handler = new BindingEmailCountdownHandler(emailActivity);
                // A fresh helper and handler are created for each successful request.
                countdownHelper.startCountdown(handler, 18);
            } else if (statusString.equalsIgnoreCase("error")) {
                ErrorMessageToaster.getInstance().showErrorMessage(status.getError_code(), emailActivity);
            } else {
                emailActivity.showToast(emailActivity.getString(R.string.error_faild));
            }
        }
    }

    @Override
    public void onError(int errCode) {
        // Transport failure; errCode is not read and only a toast is shown.
        emailActivity.showToast(emailActivity.getString(R.string.get_code_fail));
    }
}
