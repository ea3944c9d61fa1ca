/*
 * Handles the reply that checks the typed email code before the new address is sent. On "ok" it
 * calls submitNewEmail to continue. On "error", on any other non-empty status and on a network
 * failure it first blanks codeInput, so the user must type a code again, and then reports the
 * problem by server code or generic toast. A null reply or empty status leaves the field as is.
 */
package com.rs.xmc.settings;

import android.text.TextUtils;
import android.util.Log;

import com.rs.xmc.R;
import com.rs.xmc.gsonbean.RequestStatus;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.util.ErrorMessageToaster;

class BindingEmailResetCallback implements ResponseCallback<RequestStatus> {
    final BindingEmail emailActivity;
    BindingEmailResetCallback(BindingEmail emailActivity){
        this.emailActivity = emailActivity;
    }

    @Override
    public void onSuccess(RequestStatus status) {
        if (status != null) {
            String statusString = status.getStatus();
            if (TextUtils.isEmpty(statusString)) {
                Log.e("BindingEmail", "status is null");
            } else if (statusString.equalsIgnoreCase("ok")) {
                // The code was accepted, so the activity moves on to sending the new email.
                emailActivity.submitNewEmail();
            } else if (statusString.equalsIgnoreCase("error")) {
                emailActivity.codeInput.setText("");
                ErrorMessageToaster.getInstance().showErrorMessage(status.getError_code(), emailActivity);
            } else {
                emailActivity.codeInput.setText("");
                emailActivity.showToast(emailActivity.getString(R.string.error_faild));
            }
        }
    }

    @Override
    public void onError(int errCode) {
        // A network failure also clears the entered code; errCode is not read.
        emailActivity.codeInput.setText("");
        emailActivity.showToast(emailActivity.getString(R.string.reset_code_fail));
    }
}
