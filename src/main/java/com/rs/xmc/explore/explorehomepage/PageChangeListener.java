/*
 * Watches page changes in PurchasedResourcesActivity's ViewPager; the scroll callbacks are
 * ignored.
 */
package com.rs.xmc.explore.explorehomepage;

import android.support.v4.view.ViewPager;

import com.rs.xmc.explore.explorehomepage.fragment.FragmentFactory;

class PageChangeListener implements ViewPager.OnPageChangeListener {
    final PurchasedResourcesActivity activity;

    PageChangeListener(PurchasedResourcesActivity activity) {
        this.activity = activity;
    }

    public void onPageScrollStateChanged(int arg0) {

    }

    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    /**
     * Each newly selected page index is passed to FragmentFactory.createFragment with 0 as the
     * second argument, and the returned fragment's loading page is reset.
     */
    public void onPageSelected(int arg0) {
        FragmentFactory
                .createFragment(arg0,
                        0).resetLoadingPage();
    }
}
