/*
 * Cancellation signal given to the upload library, which asks it whether to stop; it reports the
 * activity's uploadCancelled flag.
 */
package com.rs.xmc.explore.explorehomepage;

import com.qiniu.android.storage.UpCancellationSignal;

class UploadCancelChecker implements UpCancellationSignal {
    final ExplorePublishResourceActivity activity;

    UploadCancelChecker(ExplorePublishResourceActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean isCancelled() {
        return activity.uploadCancelled;
    }
}
