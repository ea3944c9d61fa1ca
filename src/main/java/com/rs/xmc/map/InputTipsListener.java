/*
 * Receives AMap input-tip suggestions for the text typed in MapActivity's search box. It copies
 * each tip's name and district into the activity's searchResults, then asks it to redraw the list.
 */
package com.rs.xmc.map;

import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.Tip;
import com.rs.xmc.model.SearchResults;

import java.util.List;

class InputTipsListener implements Inputtips.InputtipsListener {
    final SearchInputWatcher watcher;

    InputTipsListener(SearchInputWatcher watcher) {
        this.watcher = watcher;
    }

    @Override
    public void onGetInputtips(List<Tip> tipList, int rCode) {
        // Clearing first means a failed request (non-zero rCode) leaves an empty list rather than
        // stale tips; updateSearchList still runs in that case.
        watcher.activity.searchResults.clear();

        if (rCode == 0) {
            for (int i = 0; i < tipList.size(); i++) {
                Tip tip = tipList.get(i);
                SearchResults searchResult = new SearchResults();
                searchResult.setKey(tip.getName());
                searchResult.setDistrict(tip.getDistrict());
                watcher.activity.searchResults.add(searchResult);
            }
        }
        watcher.activity.updateSearchList();
    }
}
