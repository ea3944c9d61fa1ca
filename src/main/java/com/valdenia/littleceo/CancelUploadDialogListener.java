/*
 * Dialog button handler that first cancels the running qiniuUploader transfer on
 * UploadWorkActivity and then dismisses the clicked dialog.
 */
package com.valdenia.littleceo;

import android.content.DialogInterface;

class CancelUploadDialogListener implements DialogInterface.OnClickListener {
    final UploadWorkActivity activity;

    CancelUploadDialogListener(UploadWorkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.qiniuUploader.cancel();
        dialog.dismiss();
    }
}
