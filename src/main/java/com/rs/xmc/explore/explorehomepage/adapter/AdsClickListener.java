/*
 * Click handler for an ad row: on tap it forwards the ad's index in the ads list, its name and its
 * URL to the adapter's ads listener, read at click time, and does nothing if none is set.
 */
package com.rs.xmc.explore.explorehomepage.adapter;

import android.view.View;

import com.rs.xmc.gsonbean.AdsResult.AdsInfo;

class AdsClickListener implements View.OnClickListener {
    final AdsInfo info;
    final ExploreAdapter adapter;
    final int position;

    AdsClickListener(ExploreAdapter adapter, int position, AdsInfo info) {
        this.adapter = adapter;
        this.position = position;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        if (adapter.adsListener != null) {
            adapter.adsListener.onAdsClick(position, info.activityName, info.activityUrl);
        }
    }
}
