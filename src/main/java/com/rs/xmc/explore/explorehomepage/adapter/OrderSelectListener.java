/*
 * Callback receiving an order's id, title, price and two int values.
 */
package com.rs.xmc.explore.explorehomepage.adapter;

public interface OrderSelectListener {
    void onOrderSelected(String orderId, String title, float price, int resourceType, int id);
}
