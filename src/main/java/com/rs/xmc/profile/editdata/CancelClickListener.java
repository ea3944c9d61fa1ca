/*
 * Handles the picker's cancel button: it dismisses the activity's skillPicker and starts nothing
 * else.
 */
package com.rs.xmc.profile.editdata;

import android.view.View;

class CancelClickListener implements View.OnClickListener {

    final EditProfileViewBinder outer;

    CancelClickListener(EditProfileViewBinder outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View v) {
        outer.activity.skillPicker.dismiss();
    }
}
