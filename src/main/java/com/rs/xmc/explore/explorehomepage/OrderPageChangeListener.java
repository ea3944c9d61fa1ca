/*
 * Watches MyOrderActivity's ViewPager. When a page is selected, it calls resetLoadingPage on the
 * fragment FragmentFactory returns for that position, with 1 as the second argument; scroll events
 * are ignored.
 */
package com.rs.xmc.explore.explorehomepage;

import android.support.v4.view.ViewPager;

import com.rs.xmc.explore.explorehomepage.fragment.FragmentFactory;

class OrderPageChangeListener implements ViewPager.OnPageChangeListener {
    final MyOrderActivity activity;

    OrderPageChangeListener(MyOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int position) {
        FragmentFactory.createFragment(position, 1).resetLoadingPage();
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }
}
