/*
 * Wires the picker content's buttons once its view is ready. pick_photo_btn gets
 * SaveClickListener, which opens video picking. cancel_btn gets CancelClickListener.
 * open_camera_btn gets ShareClickListener, which opens video recording. Each of the three
 * dismisses the activity's skillPicker first.
 */
package com.rs.xmc.profile.editdata;

import android.view.View;

import com.rs.xmc.R;
import com.rs.xmc.view.ContentListener;

class EditProfileViewBinder implements ContentListener {

    final EditProfileActivity activity;

    EditProfileViewBinder(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContentReady(View view) {
        view.findViewById(R.id.pick_photo_btn).setOnClickListener(new SaveClickListener(this));
        view.findViewById(R.id.cancel_btn).setOnClickListener(new CancelClickListener(this));
        view.findViewById(R.id.open_camera_btn).setOnClickListener(new ShareClickListener(this));
    }
}
