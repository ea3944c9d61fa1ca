/*
 * Callback FilterSpinnerAdapter fires when it builds the first special option's row.
 */
package com.rs.xmc.explore.explorehomepage.adapter;

public interface FirstOptionListener {
    void onFirstOption();
}
