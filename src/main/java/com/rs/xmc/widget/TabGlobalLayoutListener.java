package com.rs.xmc.widget;

import android.view.ViewTreeObserver;

/**
 * Once the tabs are laid out, places the indicator under the current tab; runs once.
 */
class TabGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final PagerTab pagerTab;

    TabGlobalLayoutListener(PagerTab pagerTab) {
        this.pagerTab = pagerTab;
    }

    @Override
    public void onGlobalLayout() {
        pagerTab.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        pagerTab.updateTabSelection(pagerTab.currentIndex);
        pagerTab.updateIndicator(pagerTab.currentIndex, 0);
    }
}
