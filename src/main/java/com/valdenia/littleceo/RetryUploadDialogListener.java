/*
 * Retry button handler that resumes the upload at the first unfinished step, judged from
 * UploadWorkActivity's flags.
 */
package com.valdenia.littleceo;

import android.content.DialogInterface;

class RetryUploadDialogListener implements DialogInterface.OnClickListener {
    final UploadWorkActivity activity;

    RetryUploadDialogListener(UploadWorkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // No confirmed picture means upload pictures again; a loaded video not yet uploaded means
        // loadSchools; otherwise only submitWork is repeated.
        if(!activity.picSelected) {
            activity.uploadPicFiles();
        } else if(activity.videoLoaded && !activity.videoSelected) {
            activity.loadSchools();
        } else {
            activity.submitWork();
        }
    }
}
