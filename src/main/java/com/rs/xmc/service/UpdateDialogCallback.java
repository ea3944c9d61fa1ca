/*
 * Shows the result of an update check as an update dialog on the activity that ActivityTracker
 * reports as current. The service is used only to read the download button label.
 */
package com.rs.xmc.service;

import android.app.Activity;

import com.rs.xmc.R;
import com.rs.xmc.update.UpdateCallback;
import com.rs.xmc.update.UpdateInfo;
import com.rs.xmc.util.ActivityTracker;
import com.rs.xmc.util.DialogHelper;

class UpdateDialogCallback implements UpdateCallback {
    final UpdateIntentService service;

    UpdateDialogCallback(UpdateIntentService service) {
        this.service = service;
    }

    @Override
    public void onUpdateResult(UpdateInfo updateInfo, int checkResult) {
        Activity activity = ActivityTracker.getInstance().getCurrentActivity();
        // If no activity is current, the result is dropped and no dialog appears.
        if (activity != null) {
            DialogHelper.getInstance().showUpdateDialog(updateInfo, updateInfo.description, service.getString(R.string.download_expore), checkResult, activity);
        }
    }

    @Override
    public void onStatusChanged(int result) {
    }
}
