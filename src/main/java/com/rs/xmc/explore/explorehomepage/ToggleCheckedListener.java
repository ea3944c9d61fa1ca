/*
 * Switches the publish screen between video and picture mode on a toggle, with checked meaning
 * video; InverseToggleCheckedListener uses the opposite mapping.
 */
package com.rs.xmc.explore.explorehomepage;

import android.widget.CompoundButton;

import com.rs.xmc.R;

class ToggleCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final ExplorePublishResourceActivity activity;

    ToggleCheckedListener(ExplorePublishResourceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Each branch redraws from state the activity already holds, so switching back shows the
        // video or pictures chosen earlier.
        if (isChecked) {
            activity.typeLabel.setText(activity.context.getString(R.string.add_video));
            activity.showVideoThumb(activity.thumbPath, activity.videoUrl);
        } else {
            activity.typeLabel.setText(activity.context.getString(R.string.add_pic));
            activity.updatePicView(activity.imagePaths);
        }
    }
}
