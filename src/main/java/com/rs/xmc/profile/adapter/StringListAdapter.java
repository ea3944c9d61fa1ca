/*
 * Lists plain strings using the item_list layout. For a new view, getView inflates the row and
 * calls bindViews on a new holder. For a recycled view, it takes the holder from the tag and calls
 * bind. Either way, the holder sets the title and attaches click listeners for that position.
 */
package com.rs.xmc.profile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.rs.xmc.R;

import java.util.List;

public class StringListAdapter extends BaseAdapter{
    Context context;
    List<String> items;
    private LayoutInflater inflater;

    public StringListAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        StringItemViewHolder holder = null;

        if (convertView == null) {
            holder = new StringItemViewHolder(this);
            convertView = inflater.inflate(R.layout.item_list, parent, false);

            // Views are looked up and bound before the holder is stored as the tag, so a later
            // recycled call can call bind directly.
            holder.bindViews(convertView, position);
            convertView.setTag(holder);
        } else {
            holder = (StringItemViewHolder) convertView.getTag();
            holder.bind(position);
        }

        return convertView;
    }


}
