/*
 * Handles the forced-offline dialog's logout button. The session is cleared locally first, and
 * then every activity that ActivityTracker holds is finished.
 */
package com.rs.xmc.broadcast;

import android.content.DialogInterface;

import com.rs.xmc.Session;
import com.rs.xmc.util.ActivityTracker;

class ForceOfflineLogoutClickListener implements DialogInterface.OnClickListener{
    final ForceOfflineBroadCastReceiver receiver;

    ForceOfflineLogoutClickListener(ForceOfflineBroadCastReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Session.getInstance().logoutLocally();
        ActivityTracker.getInstance().finishAll();
    }
}
