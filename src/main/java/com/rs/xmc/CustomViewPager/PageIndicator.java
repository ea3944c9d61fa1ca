/*
 * Marks a pager indicator as a ViewPager page-change listener, adding no members.
 */
package com.rs.xmc.CustomViewPager;

import android.support.v4.view.ViewPager;

public interface PageIndicator extends ViewPager.OnPageChangeListener {


}
