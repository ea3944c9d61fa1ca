/*
 * Pager adapter over a fixed list of prebuilt views, used for the filter panel's pages. Each page
 * view is added to the container when the pager needs it and removed when it is destroyed. The
 * same view objects are reused rather than rebuilt.
 */
package com.rs.xmc.meet;

import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class FilterSwitchAdapter extends PagerAdapter {
    private List<View> views;

    public FilterSwitchAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Log.i("FilterSwitchAdapter", "----->destroyItem position: " + position);
        container.removeView((View)object);
    }

    @Override
    public int getCount() {
        // A null or empty list gives 0 pages, so the pager shows nothing.
        return views != null && views.size() > 0 ? views.size() : 0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Log.i("FilterSwitchAdapter", "----->instantiateItem position: " + position);
        // The view itself is returned as the page key; isViewFromObject then matches pages by
        // identity. Adding a view that still has a parent would fail, so destroyItem must remove
        // it before the page is instantiated again.
        container.addView(views.get(position), 0);
        return views.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}
