/*
 * Dialog button handler that raises the activity's cancel flag, which the upload cancellation
 * check reads, and then closes the dialog.
 */
package com.rs.xmc.share.uploadvideo;

import android.content.DialogInterface;

/**
 * 取消上传按钮
 */
class CancelClickListener implements DialogInterface.OnClickListener {

    final EditMyVideoActivity activity;

    CancelClickListener(EditMyVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.cancelUpload();
        dialogInterface.dismiss();
    }

}
