/*
 * Callback receiving the adapter position and clicked view of a received appointment row.
 */
package com.rs.xmc.appointment.adapter;

import android.view.View;

/**
 * 约的应约点击事件
 */
public interface OnReceiveItemClickListener {
	void onItemClick(int position, View v);
}
