package com.rs.xmc.meet;

import android.view.MotionEvent;
import android.view.View;

/**
 * Used on an overlay so touches do not fall through to the views underneath.
 */
class ConsumeTouchListener implements View.OnTouchListener {
    final MeetFragment fragment;

    ConsumeTouchListener(MeetFragment fragment) {
        this.fragment = fragment;
    }

    // Swallows every touch so it does not reach the views below.
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
