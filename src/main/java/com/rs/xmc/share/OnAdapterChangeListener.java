/*
 * Callback contract for a pager adapter change, given two PagerAdapter arguments.
 */
package com.rs.xmc.share;

import android.support.v4.view.PagerAdapter;

interface OnAdapterChangeListener {
    void onAdapterChanged(PagerAdapter pagerAdapter, PagerAdapter pagerAdapter2);
}
