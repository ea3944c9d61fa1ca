/*
 * Opens a media picker for ExplorePublishResourceActivity after hiding the keyboard over the title
 * field. In the first branch the portrait dialog is shown and a dialog's view goes to
 * initPortraitView; otherwise UploadVideoPicDialog is shown and its content view goes to
 * bindKindOptions with true.
 */
package com.rs.xmc.explore.explorehomepage;

import android.view.View;

import com.rs.xmc.profile.editdata.ModifyUserPortraitDialog;
import com.rs.xmc.util.KeyboardUtil;

class ChooseResourceClickListener implements View.OnClickListener {
    final ExplorePublishResourceActivity activity;

    ChooseResourceClickListener(ExplorePublishResourceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        KeyboardUtil.hideKeyboard(activity.context, activity.titleEdit);
        // Either condition is enough for the portrait branch; e.g. productKind 2 with
        // isVideoAllowed false goes to the upload dialog.
        if (activity.productKind == 0 || activity.isVideoAllowed) {
            new ModifyUserPortraitDialog(activity.app, activity.context).showPortraitDialog();
            View itemView = new ModifyUserPortraitDialog(activity.app, activity.context).getPortraitView();
            activity.initPortraitView(itemView);
        } else {
            KeyboardUtil.hideKeyboard(activity.context, activity.titleEdit);
            new UploadVideoPicDialog(activity.app, activity.context).showDialog();
            View itemView = new UploadVideoPicDialog(activity.app, activity.context).getContentView();
            activity.bindKindOptions(itemView, true);
        }
    }
}
