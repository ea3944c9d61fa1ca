package com.rs.xmc.util;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.rs.xmc.widget.LoadingPage;

/**
 * Small helpers for paged screens.
 */
public class PageHelper {

    /** true when the event's point on the screen lies inside view. */
    public static boolean isTouchInView(MotionEvent event, View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        float x = event.getRawX();
        float y = event.getRawY();
        return x >= location[0] && x < location[0] + view.getWidth()
                && y >= location[1] && y < location[1] + view.getHeight();
    }

    /**
     * Takes a kept loading page off its old parent so that a new fragment view can hold it again.
     */
    public static void reset(LoadingPage page) {
        if (page.getParent() instanceof ViewGroup) {
            ((ViewGroup) page.getParent()).removeView(page);
        }
    }
}
