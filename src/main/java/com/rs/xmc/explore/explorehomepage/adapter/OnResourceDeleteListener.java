package com.rs.xmc.explore.explorehomepage.adapter;

/**
 * Both confirm paths here send the deal resource id as dealId and type 0.
 */
public interface OnResourceDeleteListener {
    /**
     * When delete event occurs on resource item.
     */
    void onResourceDelete(int dealId, int position, int type);
}
