package com.rs.xmc.meet.residemenu;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Holds a content view; while touch is disabled, touches stop here instead of reaching the
 * content (so a click listener set on this view gets the taps).
 */
public class TouchDisableView extends FrameLayout {

    private boolean touchDisabled;

    public TouchDisableView(Context context) {
        super(context);
    }

    public void setContent(View content) {
        removeAllViews();
        addView(content);
    }

    public void setTouchDisable(boolean disableTouch) {
        touchDisabled = disableTouch;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return touchDisabled;
    }
}
