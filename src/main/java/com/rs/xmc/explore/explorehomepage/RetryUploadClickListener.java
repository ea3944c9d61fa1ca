/*
 * Retry button that restarts the picture upload by calling uploadPicsToServer; the dialog is not
 * dismissed here.
 */
package com.rs.xmc.explore.explorehomepage;

import android.content.DialogInterface;

class RetryUploadClickListener implements DialogInterface.OnClickListener {
    final ExplorePublishResourceActivity activity;

    RetryUploadClickListener(ExplorePublishResourceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.uploadPicsToServer();
    }
}
