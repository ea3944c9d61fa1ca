/*
 * Handles the session-expired dialog's re-login button. It dismisses the dialog, then restarts
 * into login through ActivityNavigator using the context the dialog was shown on.
 */
package com.rs.xmc.broadcast;

import android.content.Context;
import android.content.DialogInterface;

import com.rs.xmc.util.ActivityNavigator;

class LoginDialogClickListener implements DialogInterface.OnClickListener {
    final CommonErrorReceiver receiver;
    final Context context;

    LoginDialogClickListener(CommonErrorReceiver receiver, Context context) {
        this.receiver = receiver;
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        ActivityNavigator.getInstance().restartForLogin(context);
    }
}
