/*
 * Handles pick_photo_btn. It dismisses the activity's skillPicker, then has ActivityNavigator
 * start video picking with the activity as caller.
 */
package com.rs.xmc.profile.editdata;

import android.view.View;

import com.rs.xmc.util.ActivityNavigator;

class SaveClickListener implements View.OnClickListener {

    final EditProfileViewBinder outer;

    SaveClickListener(EditProfileViewBinder outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View v) {
        outer.activity.skillPicker.dismiss();

        ActivityNavigator.getInstance().pickVideo(outer.activity);
    }
}
