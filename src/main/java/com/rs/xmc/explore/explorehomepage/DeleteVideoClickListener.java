/*
 * Click handler on the video's delete control that opens a confirm/cancel dialog;
 * ConfirmClearListener clears the video and CancelClearListener does nothing, each reaching the
 * activity through this object's field.
 */
package com.rs.xmc.explore.explorehomepage;

import android.view.View;

import com.rs.xmc.R;
import com.rs.xmc.util.DialogHelper;

class DeleteVideoClickListener implements View.OnClickListener {
    final ExplorePublishResourceActivity activity;

    DeleteVideoClickListener(ExplorePublishResourceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DialogHelper.getInstance().showTwoButtonDialog(activity.context,
                activity.getString(R.string.delete_product), R.string.confirm, R.string.cancel,
                new ConfirmClearListener(this), new CancelClearListener(this));
    }
}
