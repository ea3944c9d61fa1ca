/*
 * Registered on the strip's pager. Each callback first updates PagerTab, then passes the same
 * arguments on to pagerTab.pageChangeListener when one is set, so that listener sees the strip
 * already updated.
 */
package com.rs.xmc.widget;

import com.rs.xmc.share.OnPageChangeListener;

/**
 * Moves the indicator and the selection with the pager, then hands each event on to the listener
 * set on the tab strip.
 */
class TabPageChangeListener implements OnPageChangeListener {
    final PagerTab pagerTab;

    TabPageChangeListener(PagerTab pagerTab) {
        this.pagerTab = pagerTab;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (pagerTab.pageChangeListener != null) {
            pagerTab.pageChangeListener.onPageScrollStateChanged(state);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // The indicator follows the scroll fraction, for example position 1 with offset 0.5 while
        // halfway from tab 1 to tab 2.
        pagerTab.updateIndicator(position, positionOffset);
        if (pagerTab.pageChangeListener != null) {
            pagerTab.pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        pagerTab.updateTabSelection(position);
        // Recorded after updateTabSelection, so that call still sees the previous page's index.
        pagerTab.lastSelectedIndex = position;
        if (pagerTab.pageChangeListener != null) {
            pagerTab.pageChangeListener.onPageSelected(position);
        }
    }
}
