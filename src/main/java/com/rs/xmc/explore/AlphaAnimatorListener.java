/*
 * Restores full opacity on the fragment's two filter icons once an animation ends and sets both
 * icons non-clickable; the start, repeat and cancel callbacks do nothing.
 */
package com.rs.xmc.explore;

import android.animation.Animator;

class AlphaAnimatorListener implements Animator.AnimatorListener {
	final ExploreFragment fragment;

	AlphaAnimatorListener(ExploreFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onAnimationCancel(Animator animation) {
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		fragment.filterIconRight.setAlpha(1.0f);
		fragment.filterIconLeft.setAlpha(1.0f);
		fragment.filterIconLeft.setClickable(false);
		fragment.filterIconRight.setClickable(false);
	}

	@Override
	public void onAnimationRepeat(Animator animation) {
	}

	@Override
	public void onAnimationStart(Animator animation) {
	}
}
