/*
 * Click handler that collapses its CategoryFrameLayout through setExpand(false), whichever view
 * was clicked.
 */
package com.rs.xmc.view;

import android.view.View;

class CollapseClickListener implements View.OnClickListener {

	final CategoryFrameLayout layout;
	
	CollapseClickListener(CategoryFrameLayout layout){
		this.layout = layout;
	}
	
	@Override
	public void onClick(View v) {
		layout.setExpand(false);
	}

}
