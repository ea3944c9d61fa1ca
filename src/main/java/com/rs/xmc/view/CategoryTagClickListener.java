/*
 * Click handler for one category tag. It reports its fixed position to the layout's listener
 * through onCategorySelected and is ignored while that listener is null.
 */
package com.rs.xmc.view;

import android.view.View;

class CategoryTagClickListener implements View.OnClickListener {

	final CategoryFrameLayout layout;
	final int position;
	
	CategoryTagClickListener(CategoryFrameLayout layout, int position) {
		this.layout = layout;
		this.position = position;
	}
	
	@Override
	public void onClick(View v) {
		if(layout.listener != null){
			layout.listener.onCategorySelected(position);
		}
	}

}
