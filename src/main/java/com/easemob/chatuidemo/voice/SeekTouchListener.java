/*
 * Keeps the parent container from taking over touches on a voice row's seek bar, so a horizontal
 * drag moves the thumb instead of scrolling the list.
 */
package com.easemob.chatuidemo.voice;

import android.view.MotionEvent;
import android.view.View;

class SeekTouchListener implements View.OnTouchListener {
    final SeekVoicePlayListener owner;

    SeekTouchListener(SeekVoicePlayListener seekVoicePlayListener) {
        owner = seekVoicePlayListener;
    }
    @Override
    public boolean onTouch(View v, MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // From the press onward the parent is told not to intercept, so its scrolling
                // cannot cancel the drag.
                v.getParent().requestDisallowInterceptTouchEvent(true);
                break;

            case MotionEvent.ACTION_UP:
                // Interception is allowed again when the finger lifts.
                v.getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        // The event is passed to the seek bar itself and then consumed, so the bar still handles
        // the drag while nothing else receives it.
        v.onTouchEvent(e);
        return true;
    }
}
