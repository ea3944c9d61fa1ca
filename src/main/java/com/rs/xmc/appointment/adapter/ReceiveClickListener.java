/*
 * Forwards a row click, with its bind-time position, to the adapter's listener as read at click
 * time; with no listener set, the click is dropped.
 */
package com.rs.xmc.appointment.adapter;

import android.view.View;

/**
 * 点击事件
 */
class ReceiveClickListener implements View.OnClickListener {
	final ReceiveAdapter adapter;
	final int position;

	ReceiveClickListener(ReceiveAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if (adapter.itemClickListener != null) {
			adapter.itemClickListener.onItemClick(position, v);
		}
	}
}
