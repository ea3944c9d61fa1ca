package com.rs.xmc.explore.explorehomepage.adapter;

import android.content.Context;

import java.util.List;

/**
 * Base of the completed-deal list; the same list handling as BaseListAdapter.
 */
public abstract class BaseResourceAdapter extends BaseListAdapter {

    public BaseResourceAdapter(List items, Context context, int viewType) {
        super(items, context, viewType);
    }
}
