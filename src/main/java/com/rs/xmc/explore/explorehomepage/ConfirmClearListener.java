/*
 * Positive button of the delete-video dialog that empties the thumbnail path and video URL, clears
 * the media container and rebuilds it.
 */
package com.rs.xmc.explore.explorehomepage;

import android.content.DialogInterface;

class ConfirmClearListener implements DialogInterface.OnClickListener {
    final DeleteVideoClickListener parent;

    ConfirmClearListener(DeleteVideoClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        parent.activity.thumbPath = "";
        parent.activity.videoUrl = "";
        parent.activity.mediaContainer.removeAllViews();
        // The just-emptied path and URL are passed, so the video area is rebuilt from empty values
        // after removeAllViews has cleared the old views.
        parent.activity.showVideoThumb(parent.activity.thumbPath, parent.activity.videoUrl);
        parent.activity.mediaContainer.requestLayout();
    }
}
