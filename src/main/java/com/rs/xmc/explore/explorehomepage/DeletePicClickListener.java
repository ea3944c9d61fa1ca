/*
 * Click handler on a picture's delete control that asks for confirmation in a two-button dialog.
 */
package com.rs.xmc.explore.explorehomepage;

import android.view.View;

import com.rs.xmc.R;
import com.rs.xmc.util.DialogHelper;

class DeletePicClickListener implements View.OnClickListener {
    final ExplorePublishResourceActivity activity;
    final int position;

    DeletePicClickListener(ExplorePublishResourceActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Confirm goes to RemoveResourceListener and cancel to CancelDialogListener, both given
        // this object so they can reach the activity and the stored position.
        DialogHelper.getInstance().showTwoButtonDialog(activity.context,
                activity.getString(R.string.delete_product), R.string.confirm, R.string.cancel,
                new RemoveResourceListener(this), new CancelDialogListener(this));
    }
}
