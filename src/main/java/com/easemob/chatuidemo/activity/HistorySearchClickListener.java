/*
 * On a search tap, hides the keyboard and scrolls to the first loaded record whose text body
 * contains the saved keyword, searching from the oldest shown record.
 */
package com.easemob.chatuidemo.activity;

import android.text.TextUtils;
import android.view.View;

import com.rs.xmc.gsonbean.GetChatRecordResult;
import com.rs.xmc.util.KeyboardUtil;

/**
 * Scrolls the history to the first text record holding the search word.
 */
class HistorySearchClickListener implements View.OnClickListener {
    final ChatHistorysActivity activity;

    HistorySearchClickListener(ChatHistorysActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        KeyboardUtil.hideSoftInput(activity, activity.searchInput);
        // An empty keyword only hides the keyboard.
        if (TextUtils.isEmpty(activity.keyword)) {
            return;
        }
        for (int i = 0; i < activity.records.size(); i++) {
            // Only each record's first body is checked, and only records already loaded are
            // searched; with no match the list stays where it is.
            GetChatRecordResult.GetChatRecordBodiesBean body = activity.records.get(i).payload.bodies.get(0);
            if ("txt".equals(body.type) && body.msg != null && body.msg.contains(activity.keyword)) {
                activity.messageAdapter.scrollToPosition(i);
                return;
            }
        }
    }
}
