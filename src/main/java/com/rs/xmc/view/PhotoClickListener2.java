/*
 * Click handler tied to one fixed position: each click passes that position to the PhotosView1's
 * itemClickListener, or does nothing when that listener is null.
 */
package com.rs.xmc.view;

import android.view.View;

class PhotoClickListener2 implements View.OnClickListener {

    final int position;
    final PhotosView1 photosView;

    PhotoClickListener2(PhotosView1 photosView, int position) {
        this.photosView = photosView;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (photosView.itemClickListener != null) {
            photosView.itemClickListener.onIndexSelected(position);
        }
    }
}
