/*
 * Receives video upload progress and, on every tenth callback, shows the percentage in the
 * activity's progress dialog.
 */
package com.rs.xmc.share.uploadvideo;

import android.util.Log;

import com.rs.xmc.R;

/**
 * 上传进度
 */
class UploadProgressListener implements com.qiniu.android.storage.UpProgressHandler {

    final EditMyVideoActivity activity;

    UploadProgressListener(EditMyVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void progress(String key, double percent) {
        Log.i("EditMyVideoActivity", "------>progress: " + key + ": "+ percent);
        activity.progressCount++;
        // Throttles UI work: over calls 1 to 20, only the 10th and 20th update the dialog.
        if (activity.progressCount % 10 == 0) {
            // percent is a fraction, so 0.456 becomes 45 after truncation.
            int progress = (int)(100 * percent);
            Log.e("EditMyVideoActivity", "------>progress: " + progress);
            // Skips the update when no dialog has been shown or it is no longer showing.
            if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                // A value of 0 is skipped, so the dialog keeps the 0 text set when the upload
                // started.
                if (progress > 0) {
                    activity.progressDialog.setProgress(progress);

                    String progressFormat = activity.getString(R.string.format_uploading_progress);

                    activity.progressDialog.setMessage(String.format(progressFormat, "" + progress));
                }
            }
        }
    }
}
