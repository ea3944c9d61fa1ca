package com.rs.xmc.util;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

/**
 * Keeps a title bar clear of a translucent status bar.
 */
public class StatusBarHelper {

    private static StatusBarHelper instance;

    public static synchronized StatusBarHelper getInstance() {
        if (instance == null) {
            instance = new StatusBarHelper();
        }
        return instance;
    }

    /** Pads the top of view by the status bar's height when its activity draws under the bar. */
    public void applyStatusBarPadding(View view) {
        if (view.getContext() instanceof Activity
                && (((Activity) view.getContext()).getWindow().getAttributes().flags
                & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0) {
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + KeyboardUtil.getStatusBarHeight(view.getContext()),
                    view.getPaddingRight(), view.getPaddingBottom());
        }
    }
}
