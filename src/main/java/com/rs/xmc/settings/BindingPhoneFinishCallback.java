/*
 * Handles the reply to the final phone-binding submission. An "ok" status in any case toasts
 * success and finishes the activity held in phoneActivity.activity. "error" forwards the server
 * error code to ErrorMessageToaster, and other non-empty statuses toast a generic failure. A null
 * reply leaves the screen unchanged, and an empty status does too apart from a log line.
 */
package com.rs.xmc.settings;

import android.text.TextUtils;
import android.util.Log;

import com.rs.xmc.R;
import com.rs.xmc.gsonbean.RequestStatus;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.util.ErrorMessageToaster;

class BindingPhoneFinishCallback implements ResponseCallback<RequestStatus> {
        final BindingPhone phoneActivity;
        BindingPhoneFinishCallback(BindingPhone phoneActivity){
            this.phoneActivity = phoneActivity;
        }

        @Override
        public void onSuccess(RequestStatus status) {
            if (status != null) {
                String statusString = status.getStatus();
                if (TextUtils.isEmpty(statusString)) {
                    Log.e("BindingPhone", "status is null");
                } else if (statusString.equalsIgnoreCase("ok")) {
                    phoneActivity.showToast(phoneActivity.getString(R.string.resetSuccess));
                    // Finishes through the activity field rather than phoneActivity itself.
                    phoneActivity.activity.finish();
                } else if (statusString.equalsIgnoreCase("error")) {
                    ErrorMessageToaster.getInstance().showErrorMessage(status.getError_code(), phoneActivity.activity);
                } else {
                    phoneActivity.showToast(phoneActivity.getString(R.string.error_faild));
                }
            }
        }

        @Override
        public void onError(int errCode) {
            // Network failure; errCode is ignored and the screen stays open for a retry.
            phoneActivity.showToast(phoneActivity.getString(R.string.reset_phone_fail));
        }
}
