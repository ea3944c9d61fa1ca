/*
 * Click handler that reports onExpandChanged(false) to the layout's listener when one is set. It
 * never reports true.
 */
package com.rs.xmc.view;

import android.view.View;

class ExpandToggleListener implements View.OnClickListener {

	final CategoryFrameLayout layout;
	
	ExpandToggleListener(CategoryFrameLayout layout){
		this.layout = layout;
	}
	
	@Override
	public void onClick(View v) {
		if(layout.listener != null){
			layout.listener.onExpandChanged(false);
		}
	}

}
