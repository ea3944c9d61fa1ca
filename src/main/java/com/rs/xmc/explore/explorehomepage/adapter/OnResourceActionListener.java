package com.rs.xmc.explore.explorehomepage.adapter;

/**
 * Receives actions triggered on a resource item.
 */
public interface OnResourceActionListener {
    /**
     * When action occurs on resource item.
     */
    void onResourceAction(int dealId, int sellerId, int productId, String minImage,
                          int position);

}
