/*
 * Load-more scroll listener for FisCardActivity whose onLoadMore does nothing; the threshold is
 * passed to the parent class.
 */
package com.rs.xmc.explore.explorehomepage;

import com.rs.xmc.widget.LoadMoreScrollListener;

class FisCardPlaceholder extends LoadMoreScrollListener {
    final FisCardActivity activity;

    FisCardPlaceholder(FisCardActivity activity, int threshold) {
        super(threshold);
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
    }

}
