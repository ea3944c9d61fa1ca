/*
 * Click handler for a real CategorySelectAdapter tile; it passes the item's id and title to the
 * adapter's change listener, read at click time, and does nothing if none is set.
 */
package com.rs.xmc.explore.explorehomepage.adapter;

import android.view.View;

import com.rs.xmc.model.CategorySelectItem;

class CategorySelectClickListener implements View.OnClickListener {
    final CategorySelectAdapter adapter;
    final CategorySelectItem item;

    CategorySelectClickListener(CategorySelectAdapter adapter, CategorySelectItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onCategoryChanged(item.id, item.title);
        }
    }
}
