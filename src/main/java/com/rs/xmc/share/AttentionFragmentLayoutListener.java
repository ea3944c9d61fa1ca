/*
 * On every layout pass, compares the screen height with the visible window frame to decide whether
 * the keyboard is up. It writes the result straight into the fragment's mReplyMode,
 * mStatusBarHeight, mScreenHeight and mOffset fields. Entering reply mode calls scrollToInputBar
 * and leaving it calls hideMainToolbar, and the mReplyMode flag makes each call happen once per
 * change rather than on every layout.
 */
package com.rs.xmc.share;

import android.graphics.Rect;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.ViewTreeObserver;

import com.rs.xmc.util.DisplayHelper;
import com.rs.xmc.util.KeyboardUtil;

// Detects the soft keyboard opening and closing from the visible window height.
class AttentionFragmentLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final AttentionFragment fragment;

    AttentionFragmentLayoutListener(AttentionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        Rect rect = new Rect();
        fragment.mInputLayout.getWindowVisibleDisplayFrame(rect);
        fragment.mScreenHeight = DisplayHelper.getInstance().getScreenHeight();
        // heightDiff is the part of the screen the window cannot show; for example, a 1920 screen
        // and a visible frame 1100 tall give 820.
        int heightDiff = fragment.mScreenHeight - (rect.bottom - rect.top);

        // mInputOffset is the threshold, and a difference at or below it counts as no keyboard.
        // While mStatusBarHeight is still 0, the first larger difference stores its excess there,
        // which is always positive, so later passes leave it unchanged.
        if (fragment.mStatusBarHeight == 0 && heightDiff > fragment.mInputOffset) {
            fragment.mStatusBarHeight = heightDiff - fragment.mInputOffset;
        }

        if (fragment.mReplyMode) {
            boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
            boolean hasHomeKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_HOME);
            // With neither a hardware back key nor a home key, the navigation bar height is
            // subtracted so that bar alone is not taken for an open keyboard.
            if (!hasBackKey && !hasHomeKey) {
                fragment.mOffset = KeyboardUtil.getNavigationBarHeight(fragment.mContext);
                heightDiff = heightDiff - fragment.mOffset;
            }

            if (heightDiff <= fragment.mInputOffset) {
                fragment.mReplyMode = false;
                fragment.hideMainToolbar();
            }
        } else if (heightDiff > fragment.mInputOffset) {
            fragment.mReplyMode = true;
            fragment.scrollToInputBar();
        }

    }
}
