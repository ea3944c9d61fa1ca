/*
 * Mirrors the category menu's open and close callbacks into fragment state, flipping the shared
 * flag and swapping the toggle button's image to match.
 */
package com.rs.xmc.meet;

import com.rs.xmc.meet.categoryview.CategoryMenuListener;

class CategoryToggleListener implements CategoryMenuListener {
    final MeetFragment fragment;

    CategoryToggleListener(MeetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMenuOpened() {
        // The flag is inverted, not set, so it only tracks the menu's state if every open is
        // paired with a close.
        fragment.pendingRefresh = !fragment.pendingRefresh;

        fragment.filterToggle.setImageResource(2130903352);
    }

    @Override
    public void onMenuClosed() {
        fragment.pendingRefresh = !fragment.pendingRefresh;

        fragment.filterToggle.setImageResource(2130903351);
    }
}
