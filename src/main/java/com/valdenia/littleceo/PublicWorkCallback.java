/*
 * Callback for the final work submission from UploadWorkActivity. Success and failure both close
 * the loading dialog first, then show either a success message whose button continues through
 * PublicWorkSuccessDialogListener or a retry dialog bound to retryListener.
 */
package com.valdenia.littleceo;

import android.util.Log;

import com.rs.xmc.gsonbean.CommonResult;
import com.rs.xmc.network.ResponseCallback;

class PublicWorkCallback implements ResponseCallback<CommonResult> {
    final UploadWorkActivity activity;

    PublicWorkCallback(UploadWorkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int statusCode) {
        Log.e("UploadWorkActivity", "----->onError PublicWork: " + statusCode);
        activity.dismissLoadingDialog();
        activity.showAlertDialogWithButtons(R.string.dialog_title_info, true,
                activity.getString(R.string.label_alert_retry), activity.getString(R.string.label_alert_cancel),
                activity.retryListener, null);
    }

    @Override
    public void onSuccess(CommonResult response) {
        Log.i("UploadWorkActivity", "----->onResponse PublicWork");
        activity.dismissLoadingDialog();

        // Success needs a non-null response whose status equals ok ignoring case; a null response
        // or any other status gets the same retry dialog as a network error.
        if(response != null && "ok".equalsIgnoreCase(response.status)) {
            activity.dismissLoadingDialog();
            activity.showAlertDialogWithButtons(R.string.message_publicwork_success, false,
                    null, null, new PublicWorkSuccessDialogListener(this), null);
        } else {
            activity.showAlertDialogWithButtons(R.string.dialog_title_info, true,
                    activity.getString(R.string.label_alert_retry), activity.getString(R.string.label_alert_cancel),
                    activity.retryListener, null);
        }
    }
}
