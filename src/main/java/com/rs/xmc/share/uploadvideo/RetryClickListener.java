/*
 * Retry button for every failure dialog. It checks the activity's two done flags in order and
 * resumes at the first step not yet finished, so a video that has already uploaded is not sent
 * again.
 */
package com.rs.xmc.share.uploadvideo;

import android.content.DialogInterface;

/**
 * 点击重试
 */
class RetryClickListener implements DialogInterface.OnClickListener {

    final EditMyVideoActivity activity;

    RetryClickListener(EditMyVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        if (!activity.videoUploaded) {
            activity.requestToken();
        } else if (!activity.thumbUploaded) {
            activity.uploadThumb();
        } else {
            activity.saveProfile();
        }
    }
}
