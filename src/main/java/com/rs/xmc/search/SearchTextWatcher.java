package com.rs.xmc.search;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Emptying the search box returns from the results to the hints and the history.
 */
class SearchTextWatcher implements TextWatcher {

    final SearchActivity activity;

    SearchTextWatcher(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.length() == 0) {
            activity.showResults(false);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
