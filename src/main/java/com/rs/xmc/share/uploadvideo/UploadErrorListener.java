/*
 * Handles a failed thumbnail upload request, such as a network error or a timeout after the retry
 * policy gives up. It logs the error, closes the loading dialog and shows the retry dialog. Retry
 * repeats only the thumbnail step, because videoUploaded is already true.
 */
package com.rs.xmc.share.uploadvideo;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.rs.xmc.R;

/**
 * 上传缩略图出错
 */
class UploadErrorListener implements Response.ErrorListener {

    final EditMyVideoActivity activity;

    UploadErrorListener(EditMyVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        Log.e("EditMyVideoActivity", "----->onErrorResponse: " + volleyError);
        activity.dismissLoadingDialog();
        activity.showAlertDialogWithButtons(
                R.string.error_upload_alert,
                true,
                activity.getString(R.string.hint_notice),
                activity.getString(R.string.abort),
                activity.retryListener, null);
    }
}
