/*
 * Dialog button listener that logs the user out through ActivityNavigator for the settings
 * activity, then goes back from settings, so the back step always follows the logout call.
 */
package com.rs.xmc.settings;

import android.content.DialogInterface;

import com.rs.xmc.util.ActivityNavigator;

class SettingLogoutListener implements DialogInterface.OnClickListener {
    final SettingActivity settingActivity;
    SettingLogoutListener(SettingActivity settingActivity){
        this.settingActivity = settingActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ActivityNavigator.getInstance().logout(settingActivity);
        settingActivity.onBackClicked();
    }
}
