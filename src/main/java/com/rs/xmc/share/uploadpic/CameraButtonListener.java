package com.rs.xmc.share.uploadpic;

import android.view.View;

/**
 * Camera button of the photo sheet: closes the sheet and takes a new photo.
 */
class CameraButtonListener implements View.OnClickListener {
    final PhotoBarBinder binder;

    CameraButtonListener(PhotoBarBinder photoBarBinder) {
        binder = photoBarBinder;
    }

    @Override
    public void onClick(View v) {
        binder.activity.progressDialog.dismiss();
        binder.activity.takePhoto();
    }
}
