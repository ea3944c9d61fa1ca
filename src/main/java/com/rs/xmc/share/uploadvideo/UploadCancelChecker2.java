/*
 * Reports the owning VideoUploader's cancelled flag when Qiniu polls whether the upload should
 * stop.
 */
package com.rs.xmc.share.uploadvideo;

class UploadCancelChecker2 implements com.qiniu.android.storage.UpCancellationSignal {
    final VideoUploader owner;

    UploadCancelChecker2(VideoUploader owner) {
        this.owner = owner;
    }

    @Override
    public boolean isCancelled() {
        return owner.cancelled;
    }
}
