/*
 * Content listener for a sheet in UploadWorkActivity: once the sheet view is ready it wires
 * take-photo, cancel and gallery to listeners that close videoPopup and then open the camera, stop
 * there, or open the image selector.
 */
package com.valdenia.littleceo;

import android.view.View;

import com.rs.xmc.view.ContentListener;

class UploadSheetBinder implements ContentListener {
    final UploadWorkActivity activity;

    UploadSheetBinder(UploadWorkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContentReady(View view) {
        view.findViewById(R.id.popup_takephoto).setOnClickListener(new SheetCameraListener(this));
        view.findViewById(R.id.popup_cancel).setOnClickListener(new SheetCancelListener(this));
        view.findViewById(R.id.popup_gallery).setOnClickListener(new SheetGalleryListener(this));
    }
}
