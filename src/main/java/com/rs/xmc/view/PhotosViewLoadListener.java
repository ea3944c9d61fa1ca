/*
 * Image-loading callbacks that size and reveal the first image view of a PhotosView. On success
 * the bitmap is fitted within a smallSize square, and an enclosing ListView or RecyclerView can
 * supply a visible screen region. The view is then shown when the sized photo fits inside that
 * region or when no region is set. On failure it takes a cellWidth square and is shown at once;
 * start and cancel do nothing.
 */
package com.rs.xmc.view;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewParent;
import android.widget.ListView;

class PhotosViewLoadListener implements com.nostra13.universalimageloader.core.listener.ImageLoadingListener {
    final PhotosView photosView;

    PhotosViewLoadListener(PhotosView photosView) {
        this.photosView = photosView;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {

    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

        // Only when a region already exists is it replaced, by the on-screen bounds of the nearest
        // ListView or RecyclerView ancestor; with no such ancestor it keeps its old value.
        if (photosView.tempRect != null) {
            ViewParent parentView = view.getParent();
            while (parentView != null) {
                if (parentView instanceof ListView || parentView instanceof RecyclerView) {
                    int[] location = new int[2];
                    ((View) parentView).getLocationOnScreen(location);
                    photosView.tempRect = new Rect(location[0], location[1],
                            location[0] + ((View) parentView).getWidth(),
                            location[1]
                                    + ((View) parentView).getHeight());
                    break;
                }
                parentView = parentView.getParent();
            }
        }

        int bw = loadedImage.getWidth();
        int bh = loadedImage.getHeight();
        // The longer side becomes smallSize and the other keeps the aspect ratio in integer
        // arithmetic: smallSize 300 and an 800×600 bitmap give 300×225.
        if (bw > bh) {
            photosView.singleWidth = photosView.smallSize;
            photosView.singleHeight = photosView.smallSize * bh / bw;
        } else {
            photosView.singleHeight = photosView.smallSize;
            photosView.singleWidth = photosView.smallSize * bw / bh;
        }
        // The position is taken in window coordinates, while the region was built from
        // getLocationOnScreen.
        view.getLocationInWindow(photosView.location);

        // With no region the photo is always shown; otherwise the view is made visible only if the
        // rectangle from its position and computed size lies wholly inside the region.
        if (photosView.tempRect == null
                || photosView.tempRect.contains(photosView.location[0], photosView.location[1],
                photosView.location[0] + photosView.singleWidth,
                photosView.location[1] + photosView.singleHeight)) {
            photosView.imageViews.get(0).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, com.nostra13.universalimageloader.core.assist.FailReason failReason) {
        // A failed load uses a square of cellWidth and shows the view without any region check.
        photosView.singleWidth = photosView.singleHeight = photosView.cellWidth;
        photosView.imageViews.get(0).setVisibility(View.VISIBLE);
    }
    @Override
    public void onLoadingCancelled(String imageUri, View view) {

    }
}
