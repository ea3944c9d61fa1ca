/*
 * Copies the search box text into the history screen's keyword as it changes.
 */
package com.easemob.chatuidemo.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the typed search word.
 */
class HistorySearchWatcher implements TextWatcher {
    final ChatHistorysActivity activity;

    HistorySearchWatcher(ChatHistorysActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Trimmed, so a word typed with spaces around it still matches, and spaces alone count as
        // empty.
        activity.keyword = s.toString().trim();
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
