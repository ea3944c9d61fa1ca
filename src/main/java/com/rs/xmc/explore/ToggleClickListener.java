/*
 * Toggles the category menu based on isVisibleToUser, swapping the arrow icon before calling close
 * or open; CategoryToggleListener flips that flag when the menu reports the change.
 */
package com.rs.xmc.explore;

import android.view.View;

import com.rs.xmc.R;

class ToggleClickListener implements View.OnClickListener {
	final ExploreFragment fragment;

	ToggleClickListener(ExploreFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		if (fragment.isVisibleToUser) {
			fragment.menuIcon.setImageResource(R.drawable.ic_down_arrow);
			fragment.categoryMenu.close();
		} else {
			fragment.menuIcon.setImageResource(R.drawable.ic_up_arrow);
			fragment.categoryMenu.open();
		}
	}
}
