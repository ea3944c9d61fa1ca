/*
 * Turns touches on the record button into handler messages, so recording starts when the button is
 * pressed and stops when it is released.
 */
package com.rs.xmc.share;

import android.view.MotionEvent;
import android.view.View;

class VideoRecordingTouchListener implements View.OnTouchListener {
    private final VideoRecordingActivity activity;

    VideoRecordingTouchListener(VideoRecordingActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Press sends 0 (start) and lift or cancel sends 2 (stop). Other actions send nothing.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                activity.handler.sendEmptyMessage(0);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                activity.handler.sendEmptyMessage(2);
                break;
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still runs
        // after this listener.
        return false;
    }
}
