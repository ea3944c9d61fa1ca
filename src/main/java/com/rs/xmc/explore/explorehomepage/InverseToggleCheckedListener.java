/*
 * Switches the publish screen between picture and video mode on a toggle, with checked meaning
 * pictures; ToggleCheckedListener uses the opposite mapping.
 */
package com.rs.xmc.explore.explorehomepage;

import android.widget.CompoundButton;

import com.rs.xmc.R;

class InverseToggleCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final ExplorePublishResourceActivity activity;

    InverseToggleCheckedListener(ExplorePublishResourceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Each branch redraws from state the activity already holds, so switching back shows the
        // pictures or video chosen earlier.
        if (isChecked) {
            activity.typeLabel.setText(activity.context.getString(R.string.add_pic));
            activity.updatePicView(activity.imagePaths);
        } else {
            activity.typeLabel.setText(activity.context.getString(R.string.add_video));
            activity.showVideoThumb(activity.thumbPath, activity.videoUrl);
        }
    }
}
