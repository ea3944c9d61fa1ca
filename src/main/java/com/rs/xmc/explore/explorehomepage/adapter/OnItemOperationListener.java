package com.rs.xmc.explore.explorehomepage.adapter;

/**
 * Receives actions confirmed on a single item of an adapter.
 */
public interface OnItemOperationListener {
    /**
     * Called once the action on an item has been confirmed.
     */
    void onItemAction(int productId, int position);

}
