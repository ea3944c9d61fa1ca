/*
 * Detects the soft keyboard opening or closing on each layout pass and tells the fragment. When
 * the hidden part of the screen grows past the screen width it scrolls to the comment, and when it
 * shrinks back it hides the comment bar. flagPending makes each change act only once.
 */
package com.rs.xmc.profile;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

import com.rs.xmc.util.DisplayHelper;

class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final ProfileFragment2 fragment;

    KeyboardLayoutListener(ProfileFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        Rect rect = new Rect();
        fragment.bottomSheetFrame.getWindowVisibleDisplayFrame(rect);
        fragment.screenHeight = DisplayHelper.getInstance().getScreenHeight();
        // Hidden height: for example, a 1920 screen with a visible frame from 0 to 1000 gives 920.
        int i = fragment.screenHeight - (rect.bottom - rect.top);
        // The first hidden height above the width sets statusBarHeight to the excess, and it is
        // not recomputed once it is nonzero.
        if (fragment.statusBarHeight == 0 && i > fragment.screenWidth) {
            fragment.statusBarHeight = i - fragment.screenWidth;
        }
        if (fragment.flagPending) {
            if (i <= fragment.screenWidth) {
                fragment.flagPending = false;
                fragment.hideCommentBar();
            }
        } else if (i > fragment.screenWidth) {
            fragment.flagPending = true;
            fragment.scrollToComment();
        }
    }
}
