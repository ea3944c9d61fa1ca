/*
 * Runs UI updates on the activity's looper. Message 1001, posted by KeywordSearchCallback, makes
 * SearchActivity show the results. Any other message code is ignored.
 */
package com.rs.xmc.search;

import android.os.Handler;
import android.os.Message;

class SearchHandler extends Handler {
    final SearchActivity activity;

    SearchHandler(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1001:
                activity.showSearchResults();
                return;
            default:
                return;
        }
    }
}
