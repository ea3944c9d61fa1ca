/*
 * Called when the add-card row after the bank cards is tapped.
 */
package com.rs.xmc.explore.explorehomepage.adapter;

public interface OnAddBankCardListener {
    void onAddClicked();
}
