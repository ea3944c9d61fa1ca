/*
 * Callback reporting a selected range as start index, end index and scale.
 */
package com.rs.xmc.explore.explorehomepage.adapter;

public interface OnRangeSelectListener{
	public void onRangeSelect(int startIndex,int endIndex, int scale);
}
