/*
 * Handles the maintenance dialog's only button. It dismisses the dialog, clears the local session
 * and finishes all tracked activities, so confirming the notice also logs out.
 */
package com.rs.xmc.broadcast;

import android.content.DialogInterface;

import com.rs.xmc.Session;
import com.rs.xmc.util.ActivityTracker;

class MaintenanceDialogClickListener implements DialogInterface.OnClickListener{
    final CommonErrorReceiver receiver;

    MaintenanceDialogClickListener(CommonErrorReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        Session.getInstance().logoutLocally();
        ActivityTracker.getInstance().finishAll();
    }
}
