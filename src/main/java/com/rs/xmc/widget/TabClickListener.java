/*
 * Bound to one tab's index; a click makes that index the current item of the strip's ViewPager.
 */
package com.rs.xmc.widget;

import android.view.View;

/**
 * A tap on a tab shows its page.
 */
class TabClickListener implements View.OnClickListener {
    final PagerTab pagerTab;
    final int position;

    TabClickListener(PagerTab pagerTab, int position) {
        this.pagerTab = pagerTab;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        pagerTab.viewPager.setCurrentItem(position);
    }
}
