/*
 * Receives a category row's callbacks: a selection shows a toast with the reported position using
 * the adapter's context, and an expand change tells the holder's frame to expand.
 */
package com.rs.xmc.adapter;

import com.rs.xmc.util.ToastUtils;
import com.rs.xmc.view.CategoryListener;

class CategoryClickHandler implements CategoryListener {

    final CategoryAdapter adapter;
    final CategoryViewHolder holder;

    CategoryClickHandler(CategoryAdapter adapter, CategoryViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
    @Override
    public void onCategorySelected(int position){
        ToastUtils.showToast(adapter.context, "click " + position);
    }

    @Override
    public void onExpandChanged(boolean isExpanded) {
        // Passes true whatever isExpanded holds, so every callback leaves the frame expanded.
        holder.frameLayout.setExpand(true);
    }
}
