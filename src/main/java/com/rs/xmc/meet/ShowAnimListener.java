/*
 * Makes the animated view visible as soon as a show animation starts.
 */
package com.rs.xmc.meet;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class ShowAnimListener extends AnimatorListenerAdapter {
    final MeetFragment fragment;
    final View view;

    ShowAnimListener(MeetFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // Setting visibility at start rather than end lets the first frames be drawn.
        view.setVisibility(View.VISIBLE);
    }
}
