/*
 * Runs once after the preview's first layout: it unregisters itself and then sets the preview's
 * height from its measured width.
 */
package com.rs.xmc.share;

import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

class VideoRecordingLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final VideoRecordingActivity activity;

    VideoRecordingLayoutListener(VideoRecordingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        // Removing the listener first makes this a single run; setting the layout params below
        // requests another layout, which would otherwise call it again.
        activity.previewView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // Give the preview a 480x640 aspect ratio
        int width = activity.previewView.getWidth();
        // Example: a width of 1080 gives 1080 * 640 / 480 = 1440; integer division truncates any
        // remainder.
        int height = width * 640 / 480;
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) activity.previewView.getLayoutParams();
        lp.height = height;
        activity.previewView.setLayoutParams(lp);
    }
}
