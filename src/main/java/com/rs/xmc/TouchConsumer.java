/*
 * Returning true for every touch consumes it, so the view's own touch handling never runs.
 */
package com.rs.xmc;

import android.view.MotionEvent;
import android.view.View;

class TouchConsumer implements View.OnTouchListener {
    final MainActivity activity;

    TouchConsumer(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
