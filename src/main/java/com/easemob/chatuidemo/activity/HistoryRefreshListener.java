/*
 * Turns a swipe-down on the history into loading more records.
 */
package com.easemob.chatuidemo.activity;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * Pulling down loads the next, older page of history.
 */
class HistoryRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final ChatHistorysActivity activity;

    HistoryRefreshListener(ChatHistorysActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // The refreshing flag is cleared when the load succeeds or fails, so a second swipe
        // meanwhile starts no other load.
        if (!activity.refreshing) {
            activity.refreshing = true;
            activity.loadChatRecords();
        }
    }
}
