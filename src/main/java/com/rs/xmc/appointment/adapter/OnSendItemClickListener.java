/*
 * Callback receiving the adapter position and clicked view of a sent appointment row.
 */
package com.rs.xmc.appointment.adapter;

import android.view.View;

/**
 * 点击Item 的接口
 */
public interface OnSendItemClickListener {
	void onItemClick(int position, View view);
}
