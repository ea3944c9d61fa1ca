/*
 * Callback for picking a category by position and for changes of the expanded state.
 */
package com.rs.xmc.view;

public interface CategoryListener {

	public void onCategorySelected(int position);
	
	public void onExpandChanged(boolean expand);
	
}
