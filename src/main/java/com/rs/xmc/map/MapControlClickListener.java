/*
 * Click handler that empties MapActivity's search box and then resets its search state, in that
 * order.
 */
package com.rs.xmc.map;

import android.view.View;

class MapControlClickListener implements View.OnClickListener {
    final MapActivity instance;

    MapControlClickListener(MapActivity instance) {
        this.instance = instance;
    }

    @Override
    public void onClick(View view) {
        instance.clearSearchInput();
        instance.resetSearchState();
    }
}
