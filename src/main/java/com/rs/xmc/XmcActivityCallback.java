/*
 * Handles the reply to the request started by checkXmcActivity. On success it creates and shows a
 * DynamicDialogFragment and stores it in the activity's dynamicDialog field, which
 * checkXmcActivity reads to avoid asking again while the dialog is visible; errors are only
 * logged.
 */
package com.rs.xmc;

import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.dynamicactivity.DynamicDialogFragment;
import com.rs.xmc.gsonbean.other.ResultXmcActivity;
import com.rs.xmc.util.Logger;

class XmcActivityCallback implements ResponseCallback<ResultXmcActivity> {

    final MainActivity mainActivity;

    XmcActivityCallback(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onSuccess(ResultXmcActivity result) {
        Logger.info(MainActivity.tag, "----->checkXmcActivity onResponse");
        // Both conditions must hold: a status of "ok" in any letter case, and data whose enable
        // flag is 1. For example, status "OK" with enable 0 shows nothing.
        if (result != null && "ok".equalsIgnoreCase(result.getStatus())) {
            ResultXmcActivity.DataEntity data = result.getData();
            if (data != null && data.getEnable() == 1) {
                mainActivity.dynamicDialog = new DynamicDialogFragment(result);
                mainActivity.dynamicDialog.show(mainActivity.getSupportFragmentManager(), "DynamicDialogFragment");
            }
        }
    }

    @Override
    public void onError(int errorCode) {
        Logger.error(MainActivity.tag, "----->checkXmcActivity onError: " + errorCode);
    }
}
