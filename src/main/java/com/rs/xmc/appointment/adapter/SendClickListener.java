/*
 * Forwards a row click, with its bind-time position, to the adapter's listener as read at click
 * time; a null listener drops the click.
 */
package com.rs.xmc.appointment.adapter;

import android.view.View;

/**
 * item 的点击事件
 */
class SendClickListener implements View.OnClickListener {
	final SendAdapter adapter;
	final int position;

	SendClickListener(SendAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if (adapter.listener != null) {
			adapter.listener.onItemClick(position, v);
		}
	}
}
