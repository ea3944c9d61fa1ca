/*
 * Keeps the fragment's open/closed flag and arrow icon in step with the category menu; each open
 * or close event flips isVisibleToUser, which ToggleClickListener reads to decide whether the next
 * click closes or opens the menu.
 */
package com.rs.xmc.explore;

import com.rs.xmc.R;
import com.rs.xmc.meet.categoryview.CategoryMenuListener;

class CategoryToggleListener implements CategoryMenuListener {
	final ExploreFragment fragment;

	CategoryToggleListener(ExploreFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onMenuOpened() {
		fragment.isVisibleToUser = !fragment.isVisibleToUser;
		fragment.menuIcon.setImageResource(R.drawable.ic_up_arrow);
	}

	@Override
	public void onMenuClosed() {
		fragment.isVisibleToUser = !fragment.isVisibleToUser;
		fragment.menuIcon.setImageResource(R.drawable.ic_down_arrow);
	}
}
