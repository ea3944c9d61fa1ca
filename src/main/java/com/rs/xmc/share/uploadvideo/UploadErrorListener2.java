/*
 * Volley error handler: any failed request logs the error, closes the loading dialog and shows the
 * same retry dialog as the other failure paths, whose button is handled by retryListener.
 */
package com.rs.xmc.share.uploadvideo;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.rs.xmc.R;

class UploadErrorListener2 implements Response.ErrorListener {
    final UploadVideoActivity activity;

    UploadErrorListener2(UploadVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("UploadPhotoActivity", "----->onErrorResponse: " + error);
        activity.dismissLoadingDialog();
        activity.showAlertDialogWithButtons(R.string.tip, true,
                activity.getString(R.string.upload_data_error),
                activity.getString(R.string.error_retry),
                activity.retryListener, null);
    }
}
