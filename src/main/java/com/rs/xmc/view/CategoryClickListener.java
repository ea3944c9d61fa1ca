/*
 * Click handler fixed to one position. It forwards each click to the CategoryFrameLayout's
 * listener as a category selection and does nothing when no listener is set.
 */
package com.rs.xmc.view;

import android.view.View;

class CategoryClickListener implements View.OnClickListener{

	final CategoryFrameLayout layout;
	final int position;
	
	CategoryClickListener(CategoryFrameLayout layout, int position){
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
