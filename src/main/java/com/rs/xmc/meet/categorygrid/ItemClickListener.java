/*
 * Toggles one category tile's selection when it is tapped, then asks the adapter to rebind that
 * position so its icon and colors update. If a listener is set, it reports the full list of
 * selected ids.
 */
package com.rs.xmc.meet.categorygrid;

import android.view.View;

import com.rs.xmc.model.CategorySelectItem;

class ItemClickListener implements View.OnClickListener {
    final CategoryGridAdapter adapter;
    final CategorySelectItem item;
    final int position;

    ItemClickListener(CategoryGridAdapter adapter, CategorySelectItem item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        item.isSelected = !item.isSelected;
        adapter.notifyItemChanged(position);
        if (adapter.listener != null) {
            adapter.listener.onSelectionChanged(adapter.getSelectedIds());
        }
    }
}
