/*
 * Puts a purchased-resources fragment's pull-to-refresh list into the refreshing state when run.
 */
package com.rs.xmc.explore.explorehomepage;

import android.support.v4.app.Fragment;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.rs.xmc.explore.explorehomepage.fragment.BaseTradeFragment;

class RefreshListRunnable implements Runnable {
    final PurchasedResourcesActivity activity;
    final Fragment fragment;

    RefreshListRunnable(PurchasedResourcesActivity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public void run() {
        // The fragment must be a BaseTradeFragment or the cast throws; a list view that does not
        // exist yet makes the run a no-op.
        final PullToRefreshListView listView = ((BaseTradeFragment) fragment).getListView();
        if (listView != null)
            listView.setRefreshing(true);
    }
}
