/*
 * Lists chat groups by name, reusing each recycled row's GroupViewHolder so views are looked up
 * only when a row is first inflated.
 */
package com.easemob.chatuidemo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.easemob.chat.EMGroup;
import com.rs.xmc.R;

import java.util.List;

public class GroupAdapter extends ArrayAdapter<EMGroup> {

	private static final String TAG = GroupAdapter.class.getSimpleName(); 
	
	private LayoutInflater inflater;
	private Context context;

	public GroupAdapter(Context context, int resource, List<EMGroup> objects) {
		super(context, resource, objects);
		inflater = LayoutInflater.from(context);
		this.context = context;
	}

	@Override
	public int getCount() {
		return super.getCount();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GroupViewHolder holder;

		if (convertView == null) {
			// New rows are inflated against the parent without being attached. The holder stored
			// as the tag lets later calls skip findViewById.
			holder = new GroupViewHolder(this);

			convertView = inflater.inflate(R.layout.listview_group_item, parent, false);
			holder.avatarView = (ImageView) convertView.findViewById(R.id.group_avatar);
			holder.nameView = (TextView) convertView.findViewById(R.id.group_name);

			convertView.setTag(holder);
		} else {
			holder = (GroupViewHolder) convertView.getTag();
		}

		EMGroup emGroup = getItem(position);
		// Each call rebinds the name, so a recycled row never shows the previous group's name.
		holder.nameView.setText(emGroup.getGroupName());

		return convertView;
	}
}
