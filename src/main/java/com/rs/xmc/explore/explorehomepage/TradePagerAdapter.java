/*
 * Supplies the tab pages of one trade type to a ViewPager: titles sets the page count and labels,
 * while each page fragment comes from FragmentFactory for its position and the shared tradeType.
 */
package com.rs.xmc.explore.explorehomepage;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.rs.xmc.explore.explorehomepage.fragment.FragmentFactory;

/**
 * The five deal tabs of one trade type, made by FragmentFactory.
 */
class TradePagerAdapter extends FragmentPagerAdapter {
    final String[] titles;
    final int tradeType;

    TradePagerAdapter(FragmentManager fm, String[] titles, int tradeType) {
        super(fm);
        this.titles = titles;
        this.tradeType = tradeType;
    }

    @Override
    public Fragment getItem(int position) {
        // Titles play no part here, so FragmentFactory must handle every position below
        // titles.length.
        return FragmentFactory.createFragment(position, tradeType);
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
