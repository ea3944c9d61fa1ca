/*
 * Handles the reply that checks the typed phone code before the new number is sent. On "ok" it
 * continues with submitNewPhone. "error", any other non-empty status and a network failure all
 * clear codeInput first and then report the problem, so a rejected code is not left in the field.
 * A null reply is ignored and an empty status is only logged.
 */
package com.rs.xmc.settings;

import android.text.TextUtils;
import android.util.Log;

import com.rs.xmc.R;
import com.rs.xmc.gsonbean.RequestStatus;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.util.ErrorMessageToaster;

class BindingPhoneResetCallback implements ResponseCallback<RequestStatus> {
        final BindingPhone phoneActivity;
        BindingPhoneResetCallback(BindingPhone phoneActivity) {
            this.phoneActivity = phoneActivity;
        }

        @Override
        public void onSuccess(RequestStatus status) {
            if (status != null) {
                String statusString = status.getStatus();
                if (TextUtils.isEmpty(statusString)) {
                    Log.e("BindingPhone", "status is null");
                } else if (statusString.equalsIgnoreCase("ok")) {
                    // The code was accepted; hand off to the step that submits the new phone
                    // number.
                    phoneActivity.submitNewPhone();
                } else if (statusString.equalsIgnoreCase("error")) {
                    phoneActivity.codeInput.setText("");
                    ErrorMessageToaster.getInstance().showErrorMessage(status.getError_code(), phoneActivity.activity);
                } else {
                    phoneActivity.codeInput.setText("");
                    phoneActivity.showToast(phoneActivity.getString(R.string.error_faild));
                }
            }
        }

        @Override
        public void onError(int errCode) {
            // errCode is not read; the field is cleared before the toast as in the other failure
            // paths.
            phoneActivity.codeInput.setText("");
            phoneActivity.showToast(phoneActivity.getString(R.string.reset_phone_fail));
        }
}
