/*
 * Relays category grid events to the fragment: an add click animates the filter pager to page 1,
 * and each selection change passes the chosen id list to updateCategoryOptions.
 */
package com.rs.xmc.meet;

import android.util.Log;

import com.rs.xmc.meet.categorygrid.SelectionListener;

import java.util.ArrayList;

class CategoryGridListener implements SelectionListener {
    final MeetFragment fragment;

    CategoryGridListener(MeetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAddClick() {
        fragment.filterPager.setCurrentItem(1, true);
    }

    @Override
    public void onSelectionChanged(ArrayList<Integer> ids) {
        Log.e(MeetFragment.TAG, "----->ids: " + ids);

        fragment.updateCategoryOptions(ids);
    }
}
