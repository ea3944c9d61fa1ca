/*
 * Dialog click listener for StartActivity whose onClick has no body, so the click triggers no
 * action of its own.
 */
package com.rs.xmc.login;

import android.content.DialogInterface;

class StartDialogDismissListener implements DialogInterface.OnClickListener
{
    final StartActivity activity;
    StartDialogDismissListener(StartActivity activity){
        this.activity = activity;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        
    }
    
}
