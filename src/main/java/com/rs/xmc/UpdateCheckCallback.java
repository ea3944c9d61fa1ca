/*
 * Callback for UpdateChecker. Each result is passed to DialogHelper's update dialog with its
 * description, the check_update_url string and the reason code; status changes are ignored.
 */
package com.rs.xmc;

import com.rs.xmc.update.UpdateCallback;
import com.rs.xmc.update.UpdateInfo;
import com.rs.xmc.util.DialogHelper;

class UpdateCheckCallback implements UpdateCallback {

    final MainActivity activity;

    UpdateCheckCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUpdateResult(UpdateInfo updateInfo, int reason) {
        DialogHelper.getInstance().showUpdateDialog(updateInfo, updateInfo.description,
                activity.getString(R.string.check_update_url), reason, activity);
    }

    @Override
    public void onStatusChanged(int status) {

    }
}
