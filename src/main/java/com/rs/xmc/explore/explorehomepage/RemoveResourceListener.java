/*
 * Confirms removal of the image at the parent listener's position. The path is dropped from both
 * path lists, the matching child view is removed, and the picture views are redrawn.
 */
package com.rs.xmc.explore.explorehomepage;

import android.content.DialogInterface;

class RemoveResourceListener implements DialogInterface.OnClickListener {
    final DeletePicClickListener parent;

    RemoveResourceListener(DeletePicClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String imagePath = parent.activity.imagePaths.get(parent.position);
        if (parent.activity.originalImagePaths.contains(imagePath)) {
            // This index removal relies on originals filling the first slots of imagePaths, the
            // order LoadResourceUriThread builds.
            parent.activity.originalImagePaths.remove(parent.position);
        }
        parent.activity.imagePaths.remove(parent.position);
        parent.activity.mediaContainer.removeViewAt(parent.position);
        parent.activity.updatePicView(parent.activity.imagePaths);
        parent.activity.mediaContainer.requestLayout();
    }
}
