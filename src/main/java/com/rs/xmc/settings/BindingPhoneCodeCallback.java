/*
 * Handles the reply to a request for a phone verification code, mirroring the email version. On
 * "ok" in any case it starts a countdown that drives a BindingPhoneCountdownHandler. "error"
 * passes the server code to ErrorMessageToaster, using the activity's activity field as context,
 * and other non-empty statuses give a generic toast. A null reply is ignored and an empty status
 * is only logged.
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
import com.rs.xmc.util.ToastUtils;

class BindingPhoneCodeCallback implements ResponseCallback<RequestStatus> {
        final BindingPhone phoneActivity;
        BindingPhoneCodeCallback(BindingPhone phoneActivity) {
            this.phoneActivity = phoneActivity;
        }

        @Override
        public void onSuccess(RequestStatus status) {
            if (status != null) {
                String statusString = status.getStatus();
                if (TextUtils.isEmpty(statusString)) {
                    Log.e("BindingPhone", "status is null");
                } else if (statusString.equalsIgnoreCase("ok")) {
                    // A new helper and handler are built for each successful request.
                    CountdownHelper countdownHelper = new CountdownHelper();
                    Handler handler = new BindingPhoneCountdownHandler(phoneActivity);
                    countdownHelper.startCountdown(handler, 18);
                } else if (statusString.equalsIgnoreCase("error")) {
                    ErrorMessageToaster.getInstance().showErrorMessage(status.getError_code(), phoneActivity.activity);
                } else {
                    phoneActivity.showToast(phoneActivity.getString(R.string.error_faild));
                }
            }
        }

        @Override
        public void onError(int errCode) {
            // Unlike the email variant, a network failure here also clears codeInput and toasts
            // through ToastUtils with the activity field.
            phoneActivity.codeInput.setText("");
            ToastUtils.showToast(phoneActivity.activity, phoneActivity.getString(R.string.reset_code_fail));
        }
}
