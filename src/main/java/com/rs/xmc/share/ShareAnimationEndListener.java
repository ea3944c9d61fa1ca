/*
 * When an animation ends, sets the ShareFragment's photo and video buttons back to full opacity
 * but leaves both unclickable. It then checks each pick flag on its own: a set photo flag
 * dismisses the video popup and a set video flag dismisses the photo popup, and each flag is
 * cleared once handled. The start, repeat and cancel callbacks do nothing.
 */
package com.rs.xmc.share;

import android.animation.Animator;
import android.animation.Animator.AnimatorListener;

class ShareAnimationEndListener implements AnimatorListener {

    final ShareFragment fragment;
    
    ShareAnimationEndListener(ShareFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        fragment.mVideoButton.setAlpha(1f);
        fragment.mPhotoButton.setAlpha(1f);
        fragment.mPhotoButton.setClickable(false);
        fragment.mVideoButton.setClickable(false);
        if (fragment.mPhotoPicked) {
            fragment.dismissVideoPopup();
            fragment.mPhotoPicked = false;
        }
        if (fragment.mVideoPicked) {
            fragment.dismissPhotoPopup();
            fragment.mVideoPicked = false;
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

}
