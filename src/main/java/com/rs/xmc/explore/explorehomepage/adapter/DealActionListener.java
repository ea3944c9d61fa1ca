/*
 * Interface an owner supplies through OrderListAdapter.setListener to receive buy and sell clicks
 * from rows.
 */
package com.rs.xmc.explore.explorehomepage.adapter;

public interface DealActionListener {
	
	public void onDealAction(int dealResourceId,int action);
	
	public void onDealActionWithSeller(int dealResourceId,int action,int sellerId);
}
