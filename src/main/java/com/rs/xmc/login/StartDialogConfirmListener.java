/*
 * Forwards a click on the start screen's dialog to StartActivity.onDialogConfirm, ignoring which
 * button was pressed.
 */
package com.rs.xmc.login;

import android.content.DialogInterface;

class StartDialogConfirmListener implements DialogInterface.OnClickListener
{
    final StartActivity activity;
    StartDialogConfirmListener(StartActivity activity){
        this.activity = activity;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        activity.onDialogConfirm();
    }
}
