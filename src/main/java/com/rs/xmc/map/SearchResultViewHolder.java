/*
 * View holder for one search result row, cached in the row's tag by SearchResultAdapter so
 * recycled rows skip view lookups.
 */
package com.rs.xmc.map;

import android.widget.ImageView;
import android.widget.TextView;

class SearchResultViewHolder {
    TextView titleView;
    ImageView iconView;
    TextView districtView;

    /**
     * Reference to the adapter that created this holder.
     */
    final SearchResultAdapter adapter;

    SearchResultViewHolder(SearchResultAdapter paramSearchResultAdapter) {
        adapter = paramSearchResultAdapter;
    }
}
