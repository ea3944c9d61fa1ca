/*
 * Take-video button handler that dismisses UploadWorkActivity's picPopup before calling
 * openVideoRecorder, so the sheet closes first.
 */
package com.valdenia.littleceo;

import android.view.View;

class VideoSheetCameraListener implements View.OnClickListener {
    final VideoSheetBinder sheetBinder;

    VideoSheetCameraListener(VideoSheetBinder sheetBinder) {
        this.sheetBinder = sheetBinder;
    }

    @Override
    public void onClick(View v) {
        sheetBinder.activity.picPopup.dismiss();
        sheetBinder.activity.openVideoRecorder();
    }
}
