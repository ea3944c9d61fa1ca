/*
 * Callback receiving a tapped product row's index and its product id.
 */
package com.rs.xmc.explore.explorehomepage.adapter;

public interface ItemClickListener2 {
    void onItemClick(int position, int productId);
}
