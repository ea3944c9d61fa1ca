/*
 * Rebuilds the banner and restarts it when the handler receives message 1, which GoodsLoadCallback
 * sends after it replaces the ad list.
 */
package com.rs.xmc.explore.explorehomepage.goodsassortment;

import android.os.Handler;
import android.os.Message;

/**
 * Callback for handler of banner.
 */
class BannerHandlerCallback implements Handler.Callback {

    final ExploreAssortmentActivity activity;

    BannerHandlerCallback(ExploreAssortmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                activity.initBanner();
                if (activity.adverList != null && activity.adverList.size() > 1) {
                    // Auto-turning uses the same 5000L interval as onResume, and it starts only
                    // when there are at least two ads.
                    activity.banner.startTurning(5000L);
                }
                break;
        }

        // Returning false lets the Handler run its own handleMessage as well.
        return false;
    }
}
