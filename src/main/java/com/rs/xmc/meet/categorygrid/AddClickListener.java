/*
 * Forwards a tap on the grid's trailing add tile to the adapter's SelectionListener through
 * onAddClick.
 */
package com.rs.xmc.meet.categorygrid;

import android.view.View;

class AddClickListener implements View.OnClickListener {
    final CategoryGridAdapter adapter;

    AddClickListener(CategoryGridAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onAddClick();

    }
}
