/*
 * Handles taps on a search-history row: the tapped keyword is put into the search box and a search
 * runs, as if the user had typed it.
 */
package com.rs.xmc.search;

import android.view.View;
import android.widget.AdapterView;

class KeywordClickListener implements AdapterView.OnItemClickListener {
    final SearchActivity activity;

    KeywordClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes activity.keywords, the list the history adapter was given, so the text
        // matches the tapped row.
        activity.searchInput.setText((CharSequence) activity.keywords.get(position));
        activity.doSearch();
    }
}
