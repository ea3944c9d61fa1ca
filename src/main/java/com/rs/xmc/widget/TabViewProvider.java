package com.rs.xmc.widget;

import android.view.View;

/**
 * A pager adapter that supplies its own tab views to PagerTab.
 */
public interface TabViewProvider {

    View createTabView(int position);
}
