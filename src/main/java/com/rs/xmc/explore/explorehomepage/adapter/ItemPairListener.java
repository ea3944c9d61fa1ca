package com.rs.xmc.explore.explorehomepage.adapter;

/**
 * Row click callback. DealClickListener2 passes the deal resource id first and the row position
 * second.
 */
public interface ItemPairListener {
    void onPairSelected(int dealType, int resourceId);
}
