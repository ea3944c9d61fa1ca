/*
 * Click handler that just triggers MapActivity.doSearch.
 */
package com.rs.xmc.map;

import android.view.View;

class MapSearchClickListener implements View.OnClickListener {
    final MapActivity instance;

    MapSearchClickListener(MapActivity instance) {
        this.instance = instance;
    }

    @Override
    public void onClick(View view) {
        instance.doSearch();
    }
}
