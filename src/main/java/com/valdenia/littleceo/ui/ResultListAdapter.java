/*
 * Adapts a list of Candidate objects to rows that show each name. getView reuses recycled rows: a
 * new row is inflated once and its TextView is cached in a ViewHolder stored as the view's tag.
 * Later binds read the tag and skip findViewById.
 */
package com.valdenia.littleceo.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valdenia.littleceo.R;
import com.valdenia.littleceo.model.Candidate;

import java.util.List;

public class ResultListAdapter extends BaseAdapter {
	private Context context;
	private List<Candidate> items;
	private LayoutInflater inflater;

	/**
	 * Keeps the caller's list by reference, so changes to it show only after the adapter is
	 * notified.
	 */
	public ResultListAdapter(List<Candidate> items, Context context) {

		this.items = items;
		this.context = context;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids are just positions, so they are not stable across list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final Candidate entry = items.get(position);
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder(this);
			convertView = inflater.inflate(R.layout.category_item, parent, false);
			holder.nameText = (TextView) convertView.findViewById(R.id.category_name);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.nameText.setText(entry.name);
		return convertView;
	}
}
