package com.rs.xmc.explore.explorehomepage.goodsassortment;

import android.view.KeyEvent;
import android.widget.TextView;

/**
 * Keyboard search action of the search field: searches the typed keywords from the first page.
 */
class SearchActionListener implements TextView.OnEditorActionListener {
    final ExploreAssortmentActivity activity;

    SearchActionListener(ExploreAssortmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        String text = v.getText().toString().trim();
        // Empty text keeps the browse list, which SearchTextWatcher already restores.
        if (text.length() == 0) {
            return false;
        }
        if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
            return true;
        }
        activity.hideKeyboard();
        activity.keywords = text;
        // Set before reloadGoods so that it restarts the search offset, not the browse one.
        activity.isSearching = true;
        activity.reloadGoods();
        return true;
    }
}
