/*
 * Once the content view reports ready, wires its three bottom buttons: pick_bottomview opens the
 * image picker, callpick_bottomview only closes the progress dialog, and camera_bottomview gets a
 * CameraButtonListener. Each listener reaches the upload activity through this binder.
 */
package com.rs.xmc.share.uploadpic;

import android.view.View;

import com.rs.xmc.R;
import com.rs.xmc.view.ContentListener;

class PhotoBarBinder implements ContentListener {
    final UploadPhotoActivity activity;

    PhotoBarBinder(UploadPhotoActivity uploadPhotoActivity) {
        activity = uploadPhotoActivity;
    }

    @Override
    public void onContentReady(View contentView) {
        contentView.findViewById(R.id.pick_bottomview).setOnClickListener(new OpenPickerClickListener(this));
        contentView.findViewById(R.id.callpick_bottomview).setOnClickListener(new HidePickerClickListener(this));
        contentView.findViewById(R.id.camera_bottomview).setOnClickListener(new CameraButtonListener(this));
    }
}
