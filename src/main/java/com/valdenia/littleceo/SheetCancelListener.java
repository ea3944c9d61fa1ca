/*
 * Cancel button on the sheet bound by UploadSheetBinder; it only dismisses UploadWorkActivity's
 * videoPopup.
 */
package com.valdenia.littleceo;

import android.view.View;

class SheetCancelListener implements View.OnClickListener {
    final UploadSheetBinder sheetBinder;

    SheetCancelListener(UploadSheetBinder sheetBinder) {
        this.sheetBinder = sheetBinder;
    }

    @Override
    public void onClick(View v) {
        sheetBinder.activity.videoPopup.dismiss();
    }
}
