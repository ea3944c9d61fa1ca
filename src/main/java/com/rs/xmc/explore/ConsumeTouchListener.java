/*
 * Consumes every touch on its view by returning true, so the event is not passed on.
 */
package com.rs.xmc.explore;

import android.view.MotionEvent;
import android.view.View;

class ConsumeTouchListener implements View.OnTouchListener {
	final ExploreFragment fragment;

	ConsumeTouchListener(ExploreFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return true;
	}
}
