/*
 * Callback an ExploreAdapter host implements to learn which ad row was tapped.
 */
package com.rs.xmc.explore.explorehomepage.adapter;

public interface AdsActionListener {
    void onAdsClick(int position, String adsName, String adsUrl);
}
