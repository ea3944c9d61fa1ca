package com.rs.xmc.search;

import android.util.Log;
import android.view.KeyEvent;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final SearchActivity activity;

    SearchEditorActionListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        Log.e("SearchActivity", "-----onEditorAction: " + actionId);
        // Soft keyboard actions may come without a key event
        if (actionId != 3 && (event == null || event.getKeyCode() != 66)) {
            return false;
        }
        // Enter comes down and up; the search runs once, on down.
        if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
            return true;
        }
        activity.doSearch();
        return true;
    }
}
