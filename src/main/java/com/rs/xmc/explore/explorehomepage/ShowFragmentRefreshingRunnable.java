/*
 * Runnable that turns on the pull-to-refresh indicator of a MyOrderActivity fragment. The fragment
 * must be a BaseTradeFragment or the cast throws, and a null list view is skipped.
 */
package com.rs.xmc.explore.explorehomepage;

import android.support.v4.app.Fragment;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.rs.xmc.explore.explorehomepage.fragment.BaseTradeFragment;

class ShowFragmentRefreshingRunnable implements Runnable {
    final MyOrderActivity activity;
    final Fragment fragment;

    ShowFragmentRefreshingRunnable(MyOrderActivity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        PullToRefreshListView listView = ((BaseTradeFragment) fragment).getListView();
        if (listView != null) listView.setRefreshing(true);
    }
}
