/*
 * Callback FilterSpinnerAdapter fires when it builds the second special option's row.
 */
package com.rs.xmc.explore.explorehomepage.adapter;

public interface SecondOptionListener {
    void onSecondOption();
}
