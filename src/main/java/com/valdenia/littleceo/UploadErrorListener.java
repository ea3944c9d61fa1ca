/*
 * Volley error handler for UploadWorkActivity: it logs the VolleyError, closes the loading dialog
 * and shows the same retry and cancel dialog as the other upload failures, bound to retryListener.
 */
package com.valdenia.littleceo;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class UploadErrorListener implements Response.ErrorListener {
    final UploadWorkActivity activity;

    UploadErrorListener(UploadWorkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("UploadWorkActivity", "----->onErrorResponse: " + error);
        activity.dismissLoadingDialog();
        activity.showAlertDialogWithButtons(R.string.dialog_title_info, true,
                activity.getString(R.string.label_alert_retry), activity.getString(R.string.label_alert_cancel),
                activity.retryListener, null);
    }
}
