/*
 * Receives confirmed refund dialogs from RefundOrderAdapter rows, with action 0 from viewType 0
 * rows and 1 from viewType 1 rows.
 */
package com.rs.xmc.explore.explorehomepage.adapter;

public interface RefundActionListener {
	
	public void onRefundAction(int dealResourceId,int position,int action);
}
