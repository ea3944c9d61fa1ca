/*
 * Click listener for the edit button of the edit-profile prompt. It dismisses the dialog first,
 * then opens EditProfileActivity through ActivityNavigator, using the activity's context field
 * that onCreate set.
 */
package com.rs.xmc;

import android.app.Dialog;
import android.view.View;

import com.rs.xmc.profile.editdata.EditProfileActivity;
import com.rs.xmc.util.ActivityNavigator;

class EditProfileClickListener implements View.OnClickListener {

    final MainActivity activity;
    final Dialog dialog;

    EditProfileClickListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        ActivityNavigator.getInstance().openActivity(activity.context, EditProfileActivity.class);
    }
}
