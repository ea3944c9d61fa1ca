package com.rs.xmc.util;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Shows a message centred over an activity's content, for lists to use as their empty view. Each
 * message gets one overlay per activity, which later calls reuse.
 */
public class OverlayViewHelper {

    private static OverlayViewHelper instance;

    public static synchronized OverlayViewHelper getInstance() {
        if (instance == null) {
            instance = new OverlayViewHelper();
        }
        return instance;
    }

    public View showOverlay(Activity activity, String message) {
        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        View overlay = content.findViewWithTag(message);
        if (overlay == null) {
            TextView text = new TextView(activity);
            text.setTag(message);
            text.setText(message);
            text.setGravity(Gravity.CENTER);
            content.addView(text, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            overlay = text;
        }
        overlay.setVisibility(View.VISIBLE);
        return overlay;
    }
}
