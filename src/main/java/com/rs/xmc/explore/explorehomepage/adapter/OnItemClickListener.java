/*
 * Receives the item index, header excluded, and the row's formatted amount text.
 */
package com.rs.xmc.explore.explorehomepage.adapter;

public interface OnItemClickListener {
	
	public void onItemClick(int position, String amountStr);
}
