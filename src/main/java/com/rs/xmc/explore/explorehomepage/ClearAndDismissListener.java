/*
 * Dialog button that calls the publish activity's setUploadCancelled and then dismisses the
 * dialog, in that order.
 */
package com.rs.xmc.explore.explorehomepage;

import android.content.DialogInterface;

class ClearAndDismissListener implements DialogInterface.OnClickListener {
    final ExplorePublishResourceActivity activity;

    ClearAndDismissListener(ExplorePublishResourceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.setUploadCancelled();
        dialog.dismiss();
    }
}
