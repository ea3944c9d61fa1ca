/*
 * Click handler for a CategoryAdapter row that makes its item the only selected one and reports
 * the new selection.
 */
package com.rs.xmc.explore.explorehomepage.adapter;

import android.util.Log;
import android.view.View;

import com.rs.xmc.model.CategoryItem;

class CategoryClickListener implements View.OnClickListener {
    final CategoryItem item;
    final CategoryAdapter adapter;

    CategoryClickListener(CategoryAdapter owner, CategoryItem item) {
        this.adapter = owner;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        Log.e(CategoryAdapter.TAG, "----->title: " + item.title);
        Log.e(CategoryAdapter.TAG, "----->isSelected: " + item.isSelected);
        Log.e(CategoryAdapter.TAG, "----->id: " + item.id);
        // Tapping the row that is already selected does nothing, so a selection can't be cleared
        // by tapping it again.
        if (!item.isSelected) {
            adapter.clearSelection();
            item.isSelected = true;
            // Rebinds every row so the previously selected one is drawn unselected.
            adapter.notifyDataSetChanged();
            if (adapter.listener != null) {
                adapter.listener.onSelectionChanged(adapter.getSelectedIds());
            }
        }
    }
}
