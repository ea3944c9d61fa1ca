/*
 * Gallery button handler on the sheet bound by UploadSheetBinder, reaching UploadWorkActivity
 * through that binder to open its image selector.
 */
package com.valdenia.littleceo;

import android.view.View;

class SheetGalleryListener implements View.OnClickListener {
    final UploadSheetBinder sheetBinder;

    SheetGalleryListener(UploadSheetBinder sheetBinder) {
        this.sheetBinder = sheetBinder;
    }

    /**
     * Closes videoPopup first, then calls openImageSelector.
     */
    @Override
    public void onClick(View v) {
        sheetBinder.activity.videoPopup.dismiss();
        sheetBinder.activity.openImageSelector();
    }
}
