/*
 * When a suggestion row is tapped, copies that row's key into MapActivity's search box and runs
 * the search. The row position indexes searchResults directly.
 */
package com.rs.xmc.map;

import android.view.View;
import android.widget.AdapterView;

import com.rs.xmc.model.SearchResults;

class SearchResultClickListener implements AdapterView.OnItemClickListener {
    final MapActivity instance;

    SearchResultClickListener(MapActivity instance) {
        this.instance = instance;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i,
            long l) {
        String name = ((SearchResults) instance.searchResults.get(i)).getKey();
        instance.searchEdit.setText(name);
        instance.doSearch();
    }
}
