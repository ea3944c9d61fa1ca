/*
 * Pages ProductionDetailFragments over ProductionDetailsActivity's items list, reading its size
 * and entries on each call. Returning POSITION_NONE makes every page be recreated on
 * notifyDataSetChanged, so the pager follows changes to that list.
 */
package com.valdenia.littleceo;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

class ProductionDetailsPagerAdapter extends FragmentStatePagerAdapter {
	final ProductionDetailsActivity activity;

	public ProductionDetailsPagerAdapter(ProductionDetailsActivity activity, FragmentManager fm) {
		super(fm);
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.items.size();
	}

	@Override
	public Fragment getItem(int position) {
		return ProductionDetailFragment.newInstance(activity.items.get(position));
	}

	@Override
	public int getItemPosition(Object object) {
		return POSITION_NONE;
	}
}
