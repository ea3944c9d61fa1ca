/*
 * Callbacks from the category grid for selection changes and add-tile taps.
 */
package com.rs.xmc.meet.categorygrid;

import java.util.ArrayList;

public interface SelectionListener {
    public void onSelectionChanged(ArrayList<Integer> selectedIds);

    public void onAddClick();

}
