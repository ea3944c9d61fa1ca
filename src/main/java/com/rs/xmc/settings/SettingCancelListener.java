/*
 * A DialogInterface click listener for the settings screen; onClick ignores both the dialog and
 * the button index.
 */
package com.rs.xmc.settings;

import android.content.DialogInterface;

class SettingCancelListener implements DialogInterface.OnClickListener {
    final SettingActivity settingActivity;
    SettingCancelListener(SettingActivity settingActivity){
        this.settingActivity = settingActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Nothing to do; the dialog just closes.
    }
}
