/*
 * Callback taking an index; PhotoClickListener2 calls it with a clicked photo's position.
 */
package com.rs.xmc.view;

public interface OnIndexSelectedListener {
    public void onIndexSelected(int index);
}
