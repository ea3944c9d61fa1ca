/*
 * Opens a picker for ExplorePublishResourceActivity after hiding the keyboard over the title
 * field. When productKind is 0 or isVideoAllowed is true, the portrait dialog is shown and a
 * dialog's view goes to initPortraitView; otherwise UploadVideoPicDialog is shown and its view
 * goes to bindKindOptions with true.
 */
package com.rs.xmc.explore.explorehomepage;

import android.view.View;

import com.rs.xmc.profile.editdata.ModifyUserPortraitDialog;
import com.rs.xmc.util.KeyboardUtil;

class PickResourceClickListener implements View.OnClickListener {
    final ExplorePublishResourceActivity activity;

    PickResourceClickListener(ExplorePublishResourceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        KeyboardUtil.hideKeyboard(activity.context, activity.titleEdit);
        // productKind 0 takes this branch whatever isVideoAllowed holds.
        if (activity.productKind == 0 || activity.isVideoAllowed) {
            new ModifyUserPortraitDialog(activity.app, activity.context).showPortraitDialog();
            View itemView = new ModifyUserPortraitDialog(activity.app, activity.context).getPortraitView();
            activity.initPortraitView(itemView);
        } else {
            new UploadVideoPicDialog(activity.app, activity.context).showDialog();
            View itemView = new UploadVideoPicDialog(activity.app, activity.context).getContentView();
            activity.bindKindOptions(itemView, true);
        }
    }
}
