/*
 * Lays a full-size ViewPager under a row of indicator images pinned to the bottom edge, and
 * listens to its own pager so the indicators follow the selected page before page events are
 * passed to an optional outside listener. setPages and setPageIndicator can be called in either
 * order, since setPages rebuilds the indicators whenever ids were given earlier. Auto-turning
 * posts the banner itself as a Runnable on its own queue; run reschedules itself until stopped or,
 * without looping, until it reaches the last page.
 */
package com.rs.xmc.convenientbanner;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.rs.xmc.convenientbanner.holder.CBViewHolderCreator;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner of pages made by holders, with a row of page indicators, that can turn its pages by
 * itself. With canLoop the last page turns back to the first.
 */
public class ConvenientBanner<T> extends RelativeLayout implements Runnable, ViewPager.OnPageChangeListener {
    private final CBLoopViewPager viewPager;
    private final LinearLayout indicatorContainer;
    private final boolean canLoop;
    private List<T> datas = new ArrayList<>();
    private int[] indicatorIds;
    private final List<ImageView> indicators = new ArrayList<>();
    private ViewPager.OnPageChangeListener pageChangeListener;
    /**
     * turning gates run, so a callback already taken off the queue does nothing after stopTurning.
     */
    private boolean turning;
    private long turningTime;

    public ConvenientBanner(Context context, boolean canLoop) {
        super(context);
        this.canLoop = canLoop;
        viewPager = new CBLoopViewPager(context);
        viewPager.addOnPageChangeListener(this);
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        indicatorContainer = new LinearLayout(context);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Bottom-centred by default; setPageIndicatorAlign can move it left or right.
        params.addRule(ALIGN_PARENT_BOTTOM);
        params.addRule(CENTER_HORIZONTAL);
        addView(indicatorContainer, params);
    }

    public ConvenientBanner<T> setPages(CBViewHolderCreator holderCreator, List<T> datas) {
        this.datas = datas;
        viewPager.setAdapter(new CBPageAdapter(holderCreator, datas));
        if (indicatorIds != null) {
            setPageIndicator(indicatorIds);
        }
        return this;
    }

    /**
     * ids[0] marks the other pages, ids[1] the page shown.
     */
    public ConvenientBanner<T> setPageIndicator(int[] ids) {
        indicatorIds = ids;
        indicatorContainer.removeAllViews();
        indicators.clear();
        // One indicator per item, and the pager's current item gets ids[1]. Called before setPages
        // it builds none, because datas starts as an empty list.
        int count = datas == null ? 0 : datas.size();
        for (int i = 0; i < count; i++) {
            ImageView indicator = new ImageView(getContext());
            indicator.setPadding(5, 0, 5, 10);
            indicator.setImageResource(i == viewPager.getCurrentItem() ? ids[1] : ids[0]);
            indicators.add(indicator);
            indicatorContainer.addView(indicator);
        }
        return this;
    }

    public ConvenientBanner<T> setPageIndicatorAlign(PageIndicatorAlign align) {
        LayoutParams params = (LayoutParams) indicatorContainer.getLayoutParams();
        // A rule value of 0 removes that rule, so only the chosen horizontal placement stays while
        // the bottom alignment is kept.
        params.addRule(ALIGN_PARENT_LEFT, align == PageIndicatorAlign.ALIGN_PARENT_LEFT ? TRUE : 0);
        params.addRule(ALIGN_PARENT_RIGHT, align == PageIndicatorAlign.ALIGN_PARENT_RIGHT ? TRUE : 0);
        params.addRule(CENTER_HORIZONTAL, align == PageIndicatorAlign.CENTER_HORIZONTAL ? TRUE : 0);
        indicatorContainer.setLayoutParams(params);
        return this;
    }

    public ConvenientBanner<T> setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pageChangeListener = listener;
        return this;
    }

    public void setManualPageable(boolean manualPageable) {
        // Only touch input is blocked; run still moves pages through setCurrentItem.
        viewPager.canScroll = manualPageable;
    }

    public void startTurning(long autoTurningTime) {
        // Clearing the pending callback first keeps repeated calls from stacking several timers.
        stopTurning();
        turning = true;
        turningTime = autoTurningTime;
        postDelayed(this, autoTurningTime);
    }

    public void stopTurning() {
        turning = false;
        removeCallbacks(this);
    }

    @Override
    public void run() {
        int count = datas == null ? 0 : datas.size();
        // With fewer than two pages it returns without posting again, so turning ends.
        if (!turning || count < 2) {
            return;
        }
        int next = viewPager.getCurrentItem() + 1;
        // Example with three pages: from page 2, next is 3, which wraps to 0 when looping;
        // otherwise turning stops on the last page.
        if (next >= count) {
            if (!canLoop) {
                turning = false;
                return;
            }
            next = 0;
        }
        viewPager.setCurrentItem(next);
        postDelayed(this, turningTime);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (pageChangeListener != null) {
            pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < indicators.size(); i++) {
            // Redraws every indicator so only the selected one shows the highlighted image; the
            // outside listener hears of the change afterwards.
            indicators.get(i).setImageResource(i == position ? indicatorIds[1] : indicatorIds[0]);
        }
        if (pageChangeListener != null) {
            pageChangeListener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (pageChangeListener != null) {
            pageChangeListener.onPageScrollStateChanged(state);
        }
    }
}
