/*
 * Click handler for the media picker on the publish screen that first hides the keyboard.
 */
package com.rs.xmc.explore.explorehomepage;

import android.view.View;

import com.rs.xmc.profile.editdata.ModifyUserPortraitDialog;
import com.rs.xmc.util.KeyboardUtil;

class PortraitClickListener implements View.OnClickListener {
    final ExplorePublishResourceActivity activity;

    PortraitClickListener(ExplorePublishResourceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        KeyboardUtil.hideKeyboard(activity.context, activity.titleEdit);
        // Product kind 0 or edit mode opens the portrait dialog and hands its view to
        // initPortraitView; any other case opens the video/picture dialog and passes its content
        // view to bindKindOptions with false.
        if (activity.productKind == 0 || activity.isEditMode) {
            new ModifyUserPortraitDialog(activity.app, activity.context).showPortraitDialog();
            View portraitView = new ModifyUserPortraitDialog(activity.app, activity.context).getPortraitView();
            activity.initPortraitView(portraitView);
        } else {
            new UploadVideoPicDialog(activity.app, activity.context).showDialog();
            View dialogView = new UploadVideoPicDialog(activity.app, activity.context).getContentView();
            activity.bindKindOptions(dialogView, false);
        }
    }
}
