/*
 * Wraps InputMethodManager to show, hide or toggle the soft keyboard for a view, and reads screen
 * metrics. The status and navigation bar heights come from the platform's own "dimen" resources,
 * and the width from the display metrics. Several methods are plain aliases of others.
 */
package com.rs.xmc.util;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Soft keyboard and screen metrics.
 */
public class KeyboardUtil {

    private static InputMethodManager getManager(Context context) {
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static void hideKeyboard(Context context, View view) {
        if (view != null) {
            getManager(context).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void hideSoftInput(Context context, View view) {
        hideKeyboard(context, view);
    }

    public static void showKeyboard(Context context, View view) {
        if (view != null) {
            // Focus comes first, since showSoftInput acts on the view that holds input focus.
            view.requestFocus();
            getManager(context).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void showSoftInput(Context context, View view) {
        showKeyboard(context, view);
    }

    public static void toggleSoftInput(Context context, View view) {
        if (view != null) {
            view.requestFocus();
        }
        // Runs even when view is null; the toggle opens the keyboard when hidden and closes it
        // when shown.
        getManager(context).toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    public static int getStatusBarHeight(Context context) {
        return getDimension(context, "status_bar_height");
    }

    public static int getNavigationBarHeight(Context context) {
        return getDimension(context, "navigation_bar_height");
    }

    /**
     * The height hidden without a keyboard (the status bar); a larger hidden height means the
     * keyboard is showing.
     */
    public static int getKeyboardOffset(Context context) {
        return getStatusBarHeight(context);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    private static int getDimension(Context context, String name) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier(name, "dimen", "android");
        // getIdentifier gives 0 when the platform has no such resource, and the height is then 0.
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
