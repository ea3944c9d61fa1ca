/*
 * Forwards every adapter data-set notification, change or invalidation alike, to the pager so it
 * rebuilds its pages through dataSetChanged.
 */
package com.rs.xmc.share;

import android.database.DataSetObserver;

class AdapterDataObserver extends DataSetObserver {
    final MyViewPager pager;

    AdapterDataObserver(MyViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void onChanged() {
        this.pager.dataSetChanged();
    }

    @Override
    public void onInvalidated() {
        this.pager.dataSetChanged();
    }
}
