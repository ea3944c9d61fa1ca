/*
 * Update-check callback for the settings screen. A status of 1 shows the is_update message. Every
 * update result opens the update dialog with the info, its md5, the title and the status.
 */
package com.rs.xmc.settings;

import com.rs.xmc.R;
import com.rs.xmc.update.UpdateCallback;
import com.rs.xmc.update.UpdateInfo;
import com.rs.xmc.util.DialogHelper;

class SettingUpdateCallback implements UpdateCallback{
    final  SettingActivity settingActivity;
    SettingUpdateCallback(SettingActivity settingActivity){
        this.settingActivity = settingActivity;
    }

    @Override
    public void onStatusChanged(int status) {
        if (status == 1){
            DialogHelper.getInstance().showMessage(settingActivity,settingActivity.getResources().getString(R.string.is_update));
        }
    }

    @Override
    public void onUpdateResult(UpdateInfo updateInfo, int status) {
        // Runs for any status; updateInfo must be non-null because its md5 field is read.
        DialogHelper.getInstance().showUpdateDialog(updateInfo,updateInfo.md5,settingActivity.getString(R.string.app_update_title),status ,settingActivity);
    }
}
