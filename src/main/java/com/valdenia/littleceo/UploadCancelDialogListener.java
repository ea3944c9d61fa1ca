/*
 * Dialog button handler that dismisses the dialog first and then starts the picture upload again
 * through uploadPicFiles.
 */
package com.valdenia.littleceo;

import android.content.DialogInterface;

class UploadCancelDialogListener implements DialogInterface.OnClickListener {
    final UploadWorkActivity activity;

    UploadCancelDialogListener(UploadWorkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.uploadPicFiles();
    }
}
