package com.rs.xmc.explore.explorehomepage;

import com.rs.xmc.widget.LoadMoreScrollListener;

/**
 * Asks for the next page of bills when the last one is shown, the previous page was full and no
 * page is on its way.
 */
class BillLoadMoreListener extends LoadMoreScrollListener {
    final BillActivity activity;

    BillLoadMoreListener(BillActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        if (!activity.loading && activity.offset > 0 && activity.offset % BillActivity.PAGE_LIMIT == 0) {
            activity.loadBills();
        }
    }
}
