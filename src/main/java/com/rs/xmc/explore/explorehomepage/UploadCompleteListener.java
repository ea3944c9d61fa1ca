/*
 * Completion handler for the video upload. Success marks the video stage done, builds the video
 * URL from the stored domain and the uploaded key, and moves on to the thumbnail upload. A
 * cancelled upload shows a toast, and any other result, including a null ResponseInfo, hides the
 * loading dialog and shows the publish-failed alert.
 */
package com.rs.xmc.explore.explorehomepage;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.rs.xmc.R;
import com.rs.xmc.util.Logger;
import com.rs.xmc.util.ToastUtils;

import org.json.JSONObject;

class UploadCompleteListener implements UpCompletionHandler {
    final ExplorePublishResourceActivity activity;

    UploadCompleteListener(ExplorePublishResourceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void complete(String key, ResponseInfo respInfo, JSONObject response) {
        Logger.error(ExplorePublishResourceActivity.TAG, "------>upload video complete");
        if (response != null) {
            Logger.error(ExplorePublishResourceActivity.TAG, "------>complete json string: " + response.toString());
        }
        if (respInfo != null && respInfo.isOK()) {
            // Setting uploadInProgress makes a later retry in ConfirmUploadClickListener skip the
            // video and resume at thumbnails.
            activity.uploadInProgress = true;
            activity.videoUrl = "http://" + activity.uploadPrefix + "/" + key;
            Logger.error(ExplorePublishResourceActivity.TAG, "----->mVideoUrl: " + activity.videoUrl);
            activity.uploadThumbFiles();
        } else if (respInfo != null && respInfo.isCancelled()) {
            activity.dismissLoadingDialog();
            ToastUtils.showToast(activity.context, R.string.upload_file_canceled);
        } else {
            activity.dismissLoadingDialog();
            activity.showAlertDialogWithButtons(R.string.publish_failed, true,
                    activity.getString(R.string.publish_product_failed), activity.getString(R.string.retry),
                    activity.cancelListener, null);
        }
    }
}
