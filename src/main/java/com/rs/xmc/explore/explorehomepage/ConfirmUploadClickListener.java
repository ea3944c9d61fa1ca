/*
 * Retry button of the publish-failed dialog that resumes the upload chain at the stage still
 * missing.
 */
package com.rs.xmc.explore.explorehomepage;

import android.content.DialogInterface;

class ConfirmUploadClickListener implements DialogInterface.OnClickListener {
    final ExplorePublishResourceActivity activity;

    ConfirmUploadClickListener(ExplorePublishResourceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // uploadInProgress turns true once the video upload succeeds and uploadFailed once a
        // thumbnail URL comes back, so neither set fetches a new token, only the first set
        // re-uploads thumbnails, and both set only resubmits.
        if (!activity.uploadInProgress) {
            activity.fetchUploadToken();
        } else {
            if (!activity.uploadFailed) {
                activity.uploadThumbFiles();
            } else {
                activity.submitProduct(activity.saveMode);
            }
        }
    }
}
