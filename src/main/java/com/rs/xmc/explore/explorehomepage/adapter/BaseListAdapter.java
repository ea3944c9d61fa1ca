package com.rs.xmc.explore.explorehomepage.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * List adapter over a list of rows; subclasses build the row views and keep the context and view
 * type they need.
 */
public abstract class BaseListAdapter extends BaseAdapter {
    private final List list;

    public BaseListAdapter(List list, Context context, int viewType) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
