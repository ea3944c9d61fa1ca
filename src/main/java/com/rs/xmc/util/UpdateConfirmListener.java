/*
 * Dialog button listener that starts the update download by passing its stored UpdateInfo to
 * DialogHelper.downloadUpdate, whichever button was pressed.
 */
package com.rs.xmc.util;

import android.content.DialogInterface;

import com.rs.xmc.update.UpdateInfo;

class UpdateConfirmListener implements DialogInterface.OnClickListener {
    final DialogHelper dialogHelper;
    final UpdateInfo updateInfo;

    UpdateConfirmListener(DialogHelper dialogHelper, UpdateInfo updateInfo) {
        this.dialogHelper = dialogHelper;
        this.updateInfo = updateInfo;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialogHelper.downloadUpdate(updateInfo);
    }
}
