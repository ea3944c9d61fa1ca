/*
 * Progress handler for the video upload that counts callbacks on the activity and, on every tenth
 * one, shows the rounded-down percentage in the progress dialog's bar and message.
 */
package com.rs.xmc.explore.explorehomepage;

import com.qiniu.android.storage.UpProgressHandler;
import com.rs.xmc.R;
import com.rs.xmc.util.Logger;

class UploadProgressListener implements UpProgressHandler {
    final ExplorePublishResourceActivity activity;

    UploadProgressListener(ExplorePublishResourceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void progress(String key, double percent) {
        Logger.info(ExplorePublishResourceActivity.TAG, "------>progress: " + key + ": " + percent);
        activity.uploadedCount++;
        // Acting on every 10th call only keeps dialog updates sparse; percent 0.457 gives per 45.
        if (activity.uploadedCount % 10 == 0) {
            int per = (int) (100 * percent);
            Logger.error(ExplorePublishResourceActivity.TAG, "------>progress: " + per);
            // A per of 0 is skipped, and a missing or hidden dialog is left alone.
            if (activity.progressDialog != null && activity.progressDialog.isShowing() && per > 0) {
                activity.progressDialog.setProgress(per);
                String message = activity.getString(R.string.upload_product_progress);
                message = String.format(message, "" + per);
                activity.progressDialog.setMessage(message);
            }
        }
    }
}
