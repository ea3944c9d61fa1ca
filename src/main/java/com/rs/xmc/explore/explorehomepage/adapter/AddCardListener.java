/*
 * Callback that the bank card list uses to report a tap on its add-card row.
 */
package com.rs.xmc.explore.explorehomepage.adapter;

public interface AddCardListener {
    void onAddClick();
}
