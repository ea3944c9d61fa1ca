/*
 * Relays page selection from a ViewPager to PhotoPagerListActivity. The selected index is written
 * into the activity's currentIndex, and then its index text and description text are redrawn.
 * Scroll progress and scroll-state changes are ignored.
 */
package com.rs.xmc.profile;

import android.support.v4.view.ViewPager;

/**
 * Keeps the index label and the description in step with the shown photo.
 */
class PhotoPageChangeListener implements ViewPager.OnPageChangeListener {

    final PhotoPagerListActivity photoListActivity;

    PhotoPageChangeListener(PhotoPagerListActivity activity) {
        photoListActivity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        photoListActivity.currentIndex = position;
        photoListActivity.updateIndexText();
        photoListActivity.updateDescText();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
