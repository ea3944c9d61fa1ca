/*
 * Load-more scroll listener for UseOfLotteryActivity, built with the given threshold. Its
 * onLoadMore body is empty, so reaching the threshold does nothing.
 */
package com.rs.xmc.explore.explorehomepage;

import com.rs.xmc.widget.LoadMoreScrollListener;

class LotteryCountdownTask extends LoadMoreScrollListener {
    final UseOfLotteryActivity activity;

    LotteryCountdownTask(UseOfLotteryActivity activity, int threshold) {
        super(threshold);
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {

    }
}
