package com.rs.xmc.share.uploadvideo;

/**
 * Same as UploadCancelChecker2, but it reads the activity's own flag.
 */
class ActivityCancelChecker implements com.qiniu.android.c.o {
    final UploadVideoActivity activity;

    ActivityCancelChecker(UploadVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean a() {
        return activity.cancelled;
    }
}
