/*
 * Dialog button listener that finishes the activity it was built with, whichever button was
 * pressed.
 */
package com.rs.xmc.util;

import android.app.Activity;
import android.content.DialogInterface;

class FinishActivityListener implements DialogInterface.OnClickListener {
    final DialogHelper dialogHelper;
    final Activity activity;

    FinishActivityListener(DialogHelper dialogHelper, Activity activity) {
        this.dialogHelper = dialogHelper;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
