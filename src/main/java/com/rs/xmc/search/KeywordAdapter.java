/*
 * Supplies the rows of the search-history list in SearchActivity, one keyword per row.
 * SearchActivity creates it once and then swaps in new lists through setKeywords. Row views are
 * recycled through a KeywordViewHolder kept in each view's tag, so inflating and view lookups
 * happen only for new rows.
 */
package com.rs.xmc.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.rs.xmc.R;

import java.util.ArrayList;

class KeywordAdapter extends BaseAdapter {
    final SearchActivity activity;
    private Context context;
    /**
     * This is the same list object that SearchActivity.keywords holds, so row positions match what
     * KeywordClickListener reads.
     */
    private ArrayList<String> keywords;

    public KeywordAdapter(SearchActivity activity, Context context, ArrayList<String> keywords) {
        this.activity = activity;
        this.context = context;
        this.keywords = keywords;
    }

    /**
     * Only the reference is replaced. notifyDataSetChanged makes the ListView ask for its count
     * and rows again.
     */
    public void setKeywords(ArrayList<String> keywords) {
        this.keywords = keywords;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list shows as zero rows instead of failing.
        return this.keywords != null ? this.keywords.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return this.keywords.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so a click's position and id refer to the same keyword.
        return (long) position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        KeywordViewHolder holder;
        // A new row is inflated only when there is no view to recycle. Its child views are looked
        // up once and cached in the tag for later binds.
        if (convertView == null) {
            // The row is inflated without a parent, so layout params on the layout's root are not
            // applied.
            convertView = LayoutInflater.from(this.context).inflate(R.layout.item_lv_search_keyword, null, false);
            holder = new KeywordViewHolder(this);
            holder.icon = (ImageView) convertView.findViewById(R.id.iv_item_search_history_icon);
            holder.label = (TextView) convertView.findViewById(R.id.tv_item_search_history_key);
            convertView.setTag(holder);
        } else {
            holder = (KeywordViewHolder) convertView.getTag();
        }
        String keyword = this.keywords.get(position);
        // Every row gets the same history icon. It is set on each bind, so a recycled view always
        // ends up with it.
        holder.icon.setImageResource(R.drawable.search_ic_history_key);
        holder.label.setText(keyword);
        return convertView;
    }
}
