/*
 * Hides the soft keyboard whenever the search box loses focus, using SearchActivity's
 * hideKeyboard. Gaining focus does nothing here.
 */
package com.rs.xmc.search;

import android.util.Log;
import android.view.View;

class SearchFocusListener implements View.OnFocusChangeListener {
    final SearchActivity activity;

    SearchFocusListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View arg0, boolean hasFocus) {
        Log.d("SearchActivity", "onFocusChange");
        if (!hasFocus) {
            activity.hideKeyboard();
        }
    }
}
