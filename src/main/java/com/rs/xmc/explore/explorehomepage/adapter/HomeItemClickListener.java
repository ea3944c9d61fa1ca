/*
 * Click listener that HomeItemHolder attaches to its avatar view; it keeps the holder and adapter
 * references, but onClick does nothing.
 */
package com.rs.xmc.explore.explorehomepage.adapter;

import android.view.View;

class HomeItemClickListener implements View.OnClickListener {

    final HomeItemHolder holder;
    final ExploreAdapter owner;

    HomeItemClickListener(HomeItemHolder holder, ExploreAdapter adapter) {
        this.holder = holder;
        owner = adapter;
    }

    public void onClick(View paramView) {
        // avatar clicks are ignored
    }
}
