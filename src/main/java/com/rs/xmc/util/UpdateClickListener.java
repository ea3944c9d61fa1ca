/*
 * A dialog button listener that, on any button press, hands its stored update info to the helper's
 * downloadUpdate, which starts the package download when allowed.
 */
package com.rs.xmc.util;

import android.content.DialogInterface;

import com.rs.xmc.update.UpdateInfo;

class UpdateClickListener implements DialogInterface.OnClickListener {
    final DialogHelper dialogHelper;
    final UpdateInfo updateInfo;

    UpdateClickListener(DialogHelper dialogHelper, UpdateInfo updateInfo) {
        this.dialogHelper = dialogHelper;
        this.updateInfo = updateInfo;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialogHelper.downloadUpdate(updateInfo);
    }
}
