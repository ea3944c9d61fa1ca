/*
 * Content listener for the video sheet: when its view is ready it wires take-video, cancel and
 * gallery to listeners that dismiss picPopup and then open the recorder, stop there, or open the
 * video picker.
 */
package com.valdenia.littleceo;

import android.view.View;

import com.rs.xmc.view.ContentListener;

class VideoSheetBinder implements ContentListener {
    final UploadWorkActivity activity;

    VideoSheetBinder(UploadWorkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContentReady(View view) {
        view.findViewById(R.id.popup_takevideo).setOnClickListener(new VideoSheetCameraListener(this));
        view.findViewById(R.id.popup_video_cancel).setOnClickListener(new VideoSheetCancelListener(this));
        view.findViewById(R.id.popup_video_gallery).setOnClickListener(new VideoSheetGalleryListener(this));
    }
}
