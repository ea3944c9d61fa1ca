package com.rs.xmc.explore.explorehomepage;

import com.rs.xmc.widget.LoadMoreScrollListener;

/**
 * Asks for the next page of bills when the last one is shown and the previous page was full.
 */
class BillLoadMoreListener extends LoadMoreScrollListener {
    final BillActivity activity;

    BillLoadMoreListener(BillActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        if (activity.offset > 0 && activity.offset % BillActivity.PAGE_LIMIT == 0) {
            activity.loadBills();
        }
    }
}
