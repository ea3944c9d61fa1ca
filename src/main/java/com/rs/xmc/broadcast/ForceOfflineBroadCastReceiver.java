/*
 * On any broadcast it receives, shows a non-cancelable forced-offline dialog that offers re-login
 * or logout. The dialog goes on the tracked foreground activity when there is one, otherwise on
 * the receiver's own context.
 */
package com.rs.xmc.broadcast;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.WindowManager;

import com.rs.xmc.R;
import com.rs.xmc.util.ActivityTracker;
import com.rs.xmc.util.Logger;

public class ForceOfflineBroadCastReceiver extends BroadcastReceiver {

    /**
     * An instance field, so the already-showing check below only covers dialogs built by this same
     * receiver object.
     */
    private AlertDialog dialog;

    public void showForceOfflineDialog(Context context){
        // A hidden leftover dialog is dismissed and replaced, so the new one binds to the current
        // context.
        if (dialog != null) {
            if (dialog.isShowing()) {
                return;
            }
            dialog.dismiss();
            dialog = null;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.dialog_tips);
        builder.setMessage(R.string.txt_force_offline);
        builder.setCancelable(false);

        builder.setPositiveButton(R.string.login_relogin,new ForceOfflineLoginClickListener(this,context));
        builder.setNegativeButton(R.string.logout, new ForceOfflineLogoutClickListener(this));
        dialog  =builder.create();

        if (context instanceof Activity) {
            Logger.info("ForceOfflineBroadCast", "----->context: " + context);
        }else  {
            // Without an activity window, the dialog gets the system alert window type so it can
            // still be shown.
            dialog.getWindow().setType((WindowManager.LayoutParams.TYPE_SYSTEM_ALERT));
        }
        Logger.error("ForceOfflineBroadCast", "----->showSystemDialog");
        dialog.show();
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        // The intent's contents are not read; every delivery takes the same path.
        Logger.info("ForceOfflineBroadCast", "----->onReceive ForceOfflineBroadCast");
        Activity currentActivity = ActivityTracker.getInstance().getCurrentActivity();
        if (currentActivity != null) {
            showForceOfflineDialog(currentActivity);
        } else {
            showForceOfflineDialog(context);
        }
    }
}
