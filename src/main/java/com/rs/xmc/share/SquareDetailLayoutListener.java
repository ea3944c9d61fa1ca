/*
 * On every layout pass, measures how much of the screen the window cannot show and uses that to
 * track whether the keyboard is up. It writes listLimit, lastY, listOffset and keyboardShown
 * straight into the activity. The flag makes the keyboard opening call onLayoutReady once and the
 * keyboard closing call hideReplyBar once.
 */
package com.rs.xmc.share;

import android.graphics.Rect;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.ViewTreeObserver;

import com.rs.xmc.util.DisplayHelper;
import com.rs.xmc.util.KeyboardUtil;

// Detects the soft keyboard opening and closing from the visible window height.
class SquareDetailLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final SquareDetailActivity activity;

    SquareDetailLayoutListener(SquareDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        Rect rect = new Rect();
        activity.contentRoot.getWindowVisibleDisplayFrame(rect);
        activity.listLimit = DisplayHelper.getInstance().getScreenHeight();
        // Example: a listLimit of 1920 and a visible frame 1100 tall give a keyboardHeight of 820.
        int keyboardHeight = activity.listLimit - (rect.bottom - rect.top);
        // screenWidth serves as the threshold here: a difference at or below it counts as no
        // keyboard. While lastY is 0, the first larger difference stores its excess there, and
        // that value is always positive, so later passes keep it.
        if (activity.lastY == 0 && keyboardHeight > activity.screenWidth) {
            activity.lastY = keyboardHeight - activity.screenWidth;
        }
        if (activity.keyboardShown) {
            boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
            boolean hasHomeKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_HOME);
            // With neither a hardware back key nor a home key, the navigation bar height is
            // subtracted so that bar alone is not read as a keyboard still showing.
            if (!hasBackKey && !hasHomeKey) {
                activity.listOffset = KeyboardUtil.getNavigationBarHeight(activity.context);
                keyboardHeight = keyboardHeight - activity.listOffset;
            }
            if (keyboardHeight <= activity.screenWidth) {
                activity.keyboardShown = false;
                activity.hideReplyBar();
            }
        } else if (keyboardHeight > activity.screenWidth) {
            activity.keyboardShown = true;
            activity.onLayoutReady();
        }
    }
}
