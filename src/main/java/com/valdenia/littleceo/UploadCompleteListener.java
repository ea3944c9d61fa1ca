/*
 * Qiniu completion handler for the video upload. An OK response marks the video uploaded, builds
 * its URL and submits the work; a cancelled one closes the loading dialog and shows a toast;
 * anything else, a null ResponseInfo included, offers retry. The upload progress dialog is closed
 * whichever branch ran.
 */
package com.valdenia.littleceo;

import android.util.Log;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.rs.xmc.util.ToastUtils;

import org.json.JSONObject;

class UploadCompleteListener implements UpCompletionHandler {
    final UploadWorkActivity activity;

    UploadCompleteListener(UploadWorkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void complete(String str, ResponseInfo responseInfo, JSONObject jsonObject) {
        Log.i("UploadWorkActivity", "------>upload video complete");
        if (jsonObject != null) {
            Log.i("UploadWorkActivity", "------>complete json string: " + jsonObject.toString());
        }

        if (responseInfo != null && responseInfo.isOK()) {
            // videoSelected makes RetryUploadDialogListener go straight to submitWork on a later
            // retry.
            activity.videoSelected = true;
            activity.workCategory = "http://" + activity.workRemark + "/" + str;
            Log.i("UploadWorkActivity", "----->mVideoUrl: " + activity.workCategory);
            activity.submitWork();
        } else if (responseInfo != null && responseInfo.isCancelled()) {
            activity.dismissLoadingDialog();
            ToastUtils.showToast(activity.context, R.string.error_quiter_relogin);
        } else {
            activity.dismissLoadingDialog();
            activity.showAlertDialogWithButtons(R.string.dialog_title_info, true,
                    activity.getString(R.string.label_alert_retry), activity.getString(R.string.label_alert_cancel),
                    activity.retryListener, null);
        }

        if (activity.uploadDialog != null && activity.uploadDialog.isShowing()) {
            activity.uploadDialog.dismiss();
        }
    }
}
