/*
 * Exposes the activity's volatile cancel flag to the upload library, which checks it to stop an
 * upload that is running.
 */
package com.rs.xmc.share.uploadvideo;

/**
 * 是否需要取消上传
 */
class UploadCancelChecker implements com.qiniu.android.storage.UpCancellationSignal {

    final EditMyVideoActivity activity;

    UploadCancelChecker(EditMyVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean isCancelled() {
        return activity.cancelled;
    }
}
