package com.valdenia.littleceo;

import android.view.View;

class SheetCameraListener implements View.OnClickListener {
    final UploadSheetBinder sheetBinder;

    SheetCameraListener(UploadSheetBinder sheetBinder) {
        this.sheetBinder = sheetBinder;
    }

    /**
     * Closes videoPopup first, then calls openCamera, so the sheet is gone before the next
     * screen.
     */
    @Override
    public void onClick(View v) {
        sheetBinder.activity.videoPopup.dismiss();
        sheetBinder.activity.openCamera();
    }
}
