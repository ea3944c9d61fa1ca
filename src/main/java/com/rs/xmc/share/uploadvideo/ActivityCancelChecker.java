/*
 * Answers the Qiniu upload manager's cancellation polls by reading the activity's cancelled flag,
 * so setting that flag stops the running upload.
 */
package com.rs.xmc.share.uploadvideo;

class ActivityCancelChecker implements com.qiniu.android.storage.UpCancellationSignal {
    final UploadVideoActivity activity;

    ActivityCancelChecker(UploadVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean isCancelled() {
        return activity.cancelled;
    }
}
