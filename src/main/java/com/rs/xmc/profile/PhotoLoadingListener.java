/*
 * Reports image loader progress for a PhotoViewFragment. The progress bar is shown when loading
 * starts and hidden when it ends. On completion the placeholder imageView is hidden and photoView
 * is brought to the front with the result. The completion and failure updates run only while the
 * fragment still has an activity that is not finishing, because the callback can arrive after the
 * screen has gone.
 */
package com.rs.xmc.profile;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.View;

import com.rs.xmc.util.ImageOptions;
import com.rs.xmc.util.ToastUtils;

class PhotoLoadingListener implements com.nostra13.universalimageloader.core.listener.ImageLoadingListener {

    final PhotoViewFragment photoFragment;

    PhotoLoadingListener(PhotoViewFragment fragment) {
        photoFragment = fragment;
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
        Log.i("PhotoViewFragment", "----->onLoadingCancelled");
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
        Log.i("PhotoViewFragment", "----->onLoadingComplete");
        // Completion also requires that the fragment is not detached, while the failure path
        // checks only the activity.
        if (photoFragment.getActivity() != null && !photoFragment.isDetached() && !photoFragment.getActivity().isFinishing()) {
            photoFragment.progressBar.setVisibility(View.INVISIBLE);
            photoFragment.imageView.setVisibility(View.INVISIBLE);
            photoFragment.photoView.setVisibility(View.VISIBLE);
            photoFragment.photoView.bringToFront();
            if (bitmap != null) {
                photoFragment.photoView.setImageDrawable(new BitmapDrawable(photoFragment.getResources(), bitmap));
            } else {
                // A null bitmap falls back to the fail image from the cover options rather than
                // leaving photoView blank.
                photoFragment.photoView.setImageDrawable(ImageOptions.getCover2Options().getImageOnFail(photoFragment.getResources()));
            }
        }
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, com.nostra13.universalimageloader.core.assist.FailReason failReason) {
        Log.e("PhotoViewFragment", "----->onLoadingFailed");
        if (photoFragment.getActivity() != null && !photoFragment.getActivity().isFinishing()) {
            photoFragment.progressBar.setVisibility(View.INVISIBLE);
            ToastUtils.showToast(photoFragment.getActivity(), photoFragment.getActivity().getString(2131165738));
        }
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        Log.i("PhotoViewFragment", "----->onLoadingStarted");
        // This call runs with no lifecycle check, unlike the completion and failure callbacks.
        photoFragment.progressBar.setVisibility(View.VISIBLE);
    }
}
