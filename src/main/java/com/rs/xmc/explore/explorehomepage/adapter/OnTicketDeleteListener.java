/*
 * Receives the row position and the ticket's ultdId after a delete is confirmed.
 */
package com.rs.xmc.explore.explorehomepage.adapter;

public interface OnTicketDeleteListener{
	public void onDelete(int position, int tid);
}
