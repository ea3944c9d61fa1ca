/*
 * When its animation ends, makes the ShareFragment's photo and video buttons clickable again,
 * reversing the lock set by ShareAnimationEndListener. Opacity and popups are left untouched, and
 * the other three callbacks are empty.
 */
package com.rs.xmc.share;

import android.animation.Animator;
import android.animation.Animator.AnimatorListener;

class ShareAnimationResetListener implements AnimatorListener {

    final ShareFragment fragment;
    
    ShareAnimationResetListener(ShareFragment fragment) {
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
        fragment.mPhotoButton.setClickable(true);
        fragment.mVideoButton.setClickable(true);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        
    }

}
