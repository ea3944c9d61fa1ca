/*
 * Gallery button handler for the video sheet that dismisses picPopup and then calls
 * openVideoPicker on UploadWorkActivity.
 */
package com.valdenia.littleceo;

import android.view.View;

class VideoSheetGalleryListener implements View.OnClickListener {
    final VideoSheetBinder sheetBinder;

    VideoSheetGalleryListener(VideoSheetBinder sheetBinder) {
        this.sheetBinder = sheetBinder;
    }

    @Override
    public void onClick(View v) {
        sheetBinder.activity.picPopup.dismiss();
        sheetBinder.activity.openVideoPicker();
    }
}
