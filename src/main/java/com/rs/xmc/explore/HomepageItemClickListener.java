/*
 * Opens the assortment screen for a homepage category, widening the int id to long through its
 * decimal string, so 42 becomes "42" and then 42L.
 */
package com.rs.xmc.explore;

import com.rs.xmc.explore.explorehomepage.adapter.CategoryChangeListener;
import com.rs.xmc.util.ActivityNavigator;

class HomepageItemClickListener implements CategoryChangeListener {
	final ExploreFragment fragment;

	HomepageItemClickListener(ExploreFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onCategoryChanged(int categoryId, String categoryText) {
		ActivityNavigator.getInstance().openAssortment(fragment.context, Long.parseLong(String.valueOf(categoryId)), categoryText);
	}
}
