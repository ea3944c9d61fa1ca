/*
 * Default positive-button handler for BaseActivity alerts: it dismisses the dialog and then
 * finishes the activity, so confirming leaves the screen.
 */
package com.rs.xmc.base;

import android.content.DialogInterface;

class FinishActivityPositiveListener implements android.content.DialogInterface.OnClickListener {
    final BaseActivity activity;

    FinishActivityPositiveListener(final BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
