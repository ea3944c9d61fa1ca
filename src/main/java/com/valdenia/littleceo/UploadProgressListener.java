/*
 * Qiniu progress handler that updates UploadWorkActivity's upload dialog on only every tenth
 * callback.
 */
package com.valdenia.littleceo;

import android.util.Log;

import com.qiniu.android.storage.UpProgressHandler;

class UploadProgressListener implements UpProgressHandler {
    /**
     * Counts callbacks since this listener was constructed.
     */
    private int progressCount;
    final UploadWorkActivity activity;

    UploadProgressListener(UploadWorkActivity activity) {
        this.activity = activity;
        progressCount = 0;
    }

    @Override
    public void progress(String str, double d) {
        Log.i("UploadWorkActivity", "------>progress: " + str + ": " + d);
        progressCount++;
        if (progressCount % 10 == 0) {
            // The fraction becomes a whole percent by truncation: 0.456 gives 45, and anything
            // under 0.01 gives 0, which the check below skips.
            int percent = (int) (d * 100.0d);
            Log.e("UploadWorkActivity", "------>progress: " + percent);
            if (activity.uploadDialog != null && activity.uploadDialog.isShowing() && percent > 0) {
                activity.uploadDialog.setProgress(percent);
                String message = activity.getString(R.string.message_upload_percent);
                activity.uploadDialog.setMessage(String.format(message, "" + percent));
            }
        }
    }
}
