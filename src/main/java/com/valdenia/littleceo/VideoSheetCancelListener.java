/*
 * Cancel button handler for the video sheet; it only dismisses UploadWorkActivity's picPopup,
 * reached through VideoSheetBinder.
 */
package com.valdenia.littleceo;

import android.view.View;

class VideoSheetCancelListener implements View.OnClickListener {
    final VideoSheetBinder sheetBinder;

    VideoSheetCancelListener(VideoSheetBinder sheetBinder) {
        this.sheetBinder = sheetBinder;
    }

    @Override
    public void onClick(View v) {
        sheetBinder.activity.picPopup.dismiss();
    }
}
