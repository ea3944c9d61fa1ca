/*
 * Closes the main menu on click when the fragment's context is MainActivity; for any other host
 * the click does nothing.
 */
package com.rs.xmc.explore;

import android.view.View;

import com.rs.xmc.MainActivity;

class OpenMainClickListener implements View.OnClickListener {
	final ExploreFragment fragment;

	OpenMainClickListener(ExploreFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		if (fragment.context instanceof MainActivity) {
			((MainActivity) fragment.context).closeMenu();
		}
	}
}
