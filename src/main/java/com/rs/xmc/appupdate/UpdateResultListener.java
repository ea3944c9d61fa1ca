package com.rs.xmc.appupdate;

import com.android.volley.Response;
import com.rs.xmc.update.UpdateCallback;
import com.rs.xmc.update.UpdateInfo;

/**
 * Turns a checkUpdate answer into UpdateInfo and reports it when an update is offered or required;
 * any other update_type (1: the app is current) goes to onStatusChanged.
 */
class UpdateResultListener implements Response.Listener<UpdateChecker.UpdateResult> {
    final UpdateCallback callback;

    UpdateResultListener(UpdateCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(UpdateChecker.UpdateResult result) {
        if (result == null || !"ok".equalsIgnoreCase(result.status)) {
            return;
        }
        if (result.update_type == UpdateChecker.UPDATE_NOTICE || result.update_type == UpdateChecker.UPDATE_FORCED) {
            UpdateInfo info = new UpdateInfo();
            info.version = result.version;
            info.url = result.url;
            info.description = result.description;
            info.md5 = result.md5;
            callback.onUpdateResult(info, result.update_type);
        } else {
            callback.onStatusChanged(result.update_type);
        }
    }
}
