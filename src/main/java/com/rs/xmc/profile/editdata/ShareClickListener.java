/*
 * Handles open_camera_btn. It dismisses the activity's skillPicker, then has ActivityNavigator
 * open video recording from the activity.
 */
package com.rs.xmc.profile.editdata;

import android.view.View;

import com.rs.xmc.util.ActivityNavigator;

class ShareClickListener implements View.OnClickListener {

    final EditProfileViewBinder outer;

    ShareClickListener(EditProfileViewBinder outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View v) {
        outer.activity.skillPicker.dismiss();

        ActivityNavigator.getInstance().openVideoRecording(outer.activity);
    }
}
