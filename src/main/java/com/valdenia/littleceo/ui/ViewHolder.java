package com.valdenia.littleceo.ui;

import android.widget.TextView;

/**
 * Caches the row's name TextView so recycled rows can skip findViewById.
 */
class ViewHolder {
	final ResultListAdapter adapter;
	TextView nameText;

	ViewHolder(ResultListAdapter adapter) {
		this.adapter = adapter;
	}
}
