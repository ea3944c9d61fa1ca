/*
 * Feeds a banner's ViewPager: each page asks the creator for a new holder, builds its view and
 * fills it with the item at that position, and the view itself serves as the page key that
 * destroyItem and isViewFromObject work with.
 */
package com.rs.xmc.convenientbanner;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.rs.xmc.convenientbanner.holder.CBViewHolderCreator;
import com.rs.xmc.convenientbanner.holder.Holder;

import java.util.List;

/**
 * Pages of a ConvenientBanner: each page gets a new holder from the creator.
 */
class CBPageAdapter extends PagerAdapter {
    private final CBViewHolderCreator holderCreator;
    private final List datas;

    CBPageAdapter(CBViewHolderCreator holderCreator, List datas) {
        this.holderCreator = holderCreator;
        this.datas = datas;
    }

    @Override
    public int getCount() {
        // A null list counts as no pages, so the pager shows nothing.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Holder holder = (Holder) holderCreator.createHolder();
        // createView comes first so the holder has its views before updateUI fills them with the
        // item.
        View view = holder.createView(container.getContext());
        holder.updateUI(container.getContext(), position, datas.get(position));
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
