/*
 * Notified by HeaderClickListener when the LotteryInfoAdapter header row is tapped.
 */
package com.rs.xmc.explore.explorehomepage.adapter;

public interface OnHeaderClickListener {

	public void onHeaderClick();
}
