/*
 * Receives the video upload result. Success marks the video done, builds its URL and moves on to
 * the thumbnail upload. A cancelled upload closes the loading dialog and shows a toast. Any other
 * outcome, including a null info, offers the retry dialog; retry requests a fresh token because
 * videoUploaded stays false.
 */
package com.rs.xmc.share.uploadvideo;

import android.util.Log;

import com.rs.xmc.R;
import com.rs.xmc.util.ToastUtils;

import org.json.JSONObject;

/**
 * 上传视频完成
 */
class UploadCompleteHandler implements com.qiniu.android.storage.UpCompletionHandler {

    final EditMyVideoActivity activity;

    UploadCompleteHandler(EditMyVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void complete(String key, com.qiniu.android.http.ResponseInfo info, JSONObject response) {
        Log.e("EditMyVideoActivity", "------>upload video complete");
        if (response != null) {
            Log.e("EditMyVideoActivity", "------>complete json string: "+ response.toString());
        }
        if (info != null && info.isOK()) {
            activity.videoUploaded = true;
            // Built from the http scheme, the token's domain and the key the upload reports,
            // joined by a slash.
            activity.videoUrl = "http://" + activity.domain + "/" + key;
            Log.e("EditMyVideoActivity", "----->mUploadVideoUrl: " + activity.videoUrl);
            activity.uploadThumb();
        } else if (info != null && info.isCancelled()) {
            activity.dismissLoadingDialog();
            ToastUtils.showToast(activity.context, R.string.cancel_uploading);
        } else {
            activity.dismissLoadingDialog();
            activity.showAlertDialogWithButtons(R.string.error_upload_alert,
                    true,
                    activity.getString(R.string.hint_notice),
                    activity.getString(R.string.abort),
                    activity.retryListener, null);
        }
    }
}
