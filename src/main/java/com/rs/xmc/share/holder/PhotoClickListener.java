/*
 * Passes a photo's index to the photos view's PhotoSelectListener when the photo is tapped, and
 * does nothing when no listener is set.
 */
package com.rs.xmc.share.holder;

import android.view.View;

class PhotoClickListener implements View.OnClickListener {
    final int position;
    final SharePhotosView photosView;

    PhotoClickListener(SharePhotosView photosView, int position) {
        this.photosView = photosView;
        this.position = position;
    }
    @Override
    public void onClick(View v) {
        if (photosView.photoClickListener != null) {
            photosView.photoClickListener.onPhotoClick(position);
        }
    }
}
