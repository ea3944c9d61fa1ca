/*
 * Callback receiving the selected category ids after CategoryClickListener changes the selection.
 */
package com.rs.xmc.explore.explorehomepage.adapter;

import java.util.ArrayList;

public interface CategorySelectListener {
    void onSelectionChanged(ArrayList<Integer> categoryIds);
}
