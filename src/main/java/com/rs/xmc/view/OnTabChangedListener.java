/*
 * Callback taking the integer index of the tab reported as changed.
 */
package com.rs.xmc.view;

public interface OnTabChangedListener {
    public void onTabChanged(int index);
}
