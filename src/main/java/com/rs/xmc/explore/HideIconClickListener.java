/*
 * Hides the fragment's guide overlay by setting it GONE, so it also stops taking layout space.
 */
package com.rs.xmc.explore;

import android.view.View;

class HideIconClickListener implements View.OnClickListener {
	final ExploreFragment fragment;

	HideIconClickListener(ExploreFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.guideLayout.setVisibility(View.GONE);
	}
}
