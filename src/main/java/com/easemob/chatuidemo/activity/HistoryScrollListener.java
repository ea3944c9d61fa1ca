/*
 * Hides the soft keyboard once the user starts dragging the history list.
 */
package com.easemob.chatuidemo.activity;

import android.widget.AbsListView;

import com.rs.xmc.util.KeyboardUtil;

/**
 * Scrolling the history hides the keyboard.
 */
class HistoryScrollListener implements AbsListView.OnScrollListener {
    final ChatHistorysActivity activity;

    HistoryScrollListener(ChatHistorysActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Only the start of a finger drag hides it; fling and idle states are ignored, so the
        // keyboard is not hidden again and again while the list moves.
        if (scrollState == SCROLL_STATE_TOUCH_SCROLL) {
            KeyboardUtil.hideSoftInput(activity, view);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
