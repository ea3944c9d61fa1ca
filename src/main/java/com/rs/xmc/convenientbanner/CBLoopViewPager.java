package com.rs.xmc.convenientbanner;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;

/**
 * ViewPager that ignores swipes while manual paging is off; its pages still get their clicks.
 */
class CBLoopViewPager extends ViewPager {
    boolean canScroll = true;

    CBLoopViewPager(Context context) {
        super(context);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return canScroll && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return canScroll && super.onInterceptTouchEvent(ev);
    }
}
