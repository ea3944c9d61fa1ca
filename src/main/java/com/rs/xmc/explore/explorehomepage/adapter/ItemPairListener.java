package com.rs.xmc.explore.explorehomepage.adapter;

/**
 * Row click callback. PayClickListener passes the deal resource id first and the row position
 * second.
 */
public interface ItemPairListener {
    void onPairSelected(int dealType, int resourceId);
}
