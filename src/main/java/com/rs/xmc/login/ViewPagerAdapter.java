/*
 * Pager adapter over a fixed list of prebuilt views. instantiateItem adds the view at the given
 * position to the pager and returns that view as its key, so isViewFromObject compares by
 * identity; destroyItem removes the same view. A null list gives zero pages.
 */
package com.rs.xmc.login;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;

public class ViewPagerAdapter extends PagerAdapter {
    private ArrayList<View> views;

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public ViewPagerAdapter(ArrayList<View> views) {
        this.views = views;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView(views.get(position));
    }

    @Override
    public int getCount() {
        if (views != null)
            return views.size();
        return 0;
    }

    @Override
    public Object instantiateItem(View container, int position) {
        ((ViewPager) container).addView(views.get(position), 0);
        return views.get(position);
    }
}
