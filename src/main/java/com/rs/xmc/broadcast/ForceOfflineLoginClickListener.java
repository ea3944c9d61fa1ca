/*
 * Handles the forced-offline dialog's re-login button by restarting into login through
 * ActivityNavigator.
 */
package com.rs.xmc.broadcast;

import android.content.Context;
import android.content.DialogInterface;

import com.rs.xmc.util.ActivityNavigator;

class ForceOfflineLoginClickListener implements DialogInterface.OnClickListener{
    final ForceOfflineBroadCastReceiver receiver;
    /**
     * The context the dialog was built on: the foreground activity if one was tracked.
     */
    final Context context;


    ForceOfflineLoginClickListener(ForceOfflineBroadCastReceiver receiver, Context context) {
        this.receiver = receiver;
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ActivityNavigator.getInstance().restartForLogin(context);
    }
}
