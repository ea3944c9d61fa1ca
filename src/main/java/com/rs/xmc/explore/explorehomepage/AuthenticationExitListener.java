/*
 * Dialog button handler that, whichever button is pressed, starts uploading all of the activity's
 * images by calling uploadAllImages.
 */
package com.rs.xmc.explore.explorehomepage;

import android.content.DialogInterface;

class AuthenticationExitListener implements DialogInterface.OnClickListener {
    final AuthenticationActivity activity;

    AuthenticationExitListener(AuthenticationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.uploadAllImages();
    }
}
