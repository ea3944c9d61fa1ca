/*
 * Success dialog button handler: it dismisses the dialog, runs onBackClicked, then starts
 * ProductionListActivity from the activity's context, reaching UploadWorkActivity through the
 * stored PublicWorkCallback.
 */
package com.valdenia.littleceo;

import android.content.DialogInterface;
import android.content.Intent;

class PublicWorkSuccessDialogListener implements DialogInterface.OnClickListener {
    final PublicWorkCallback callback;

    PublicWorkSuccessDialogListener(PublicWorkCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        callback.activity.onBackClicked();
        callback.activity.startActivity(new Intent(callback.activity.context, ProductionListActivity.class));
    }
}
