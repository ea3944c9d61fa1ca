/*
 * Touch listener for the map that returns false for every event, so the view's own touch handling
 * always runs.
 */
package com.rs.xmc.map;

import android.view.MotionEvent;
import android.view.View;

class MapTouchListener2 implements View.OnTouchListener {

    final MapActivity activity;

    MapTouchListener2(MapActivity paramActivity) {
        activity = paramActivity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
