/*
 * View holder for a CategoryAdapter row, keeping the title text and the separate background view
 * that bindHolder recolours for selection.
 */
package com.rs.xmc.explore.explorehomepage.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.rs.xmc.R;

class CategoryHolder extends RecyclerView.ViewHolder {
    final CategoryAdapter owner;
    public TextView titleView;
    /**
     * Receives the normal or selected drawable; the title colour is set separately.
     */
    public View background;

    public CategoryHolder(CategoryAdapter owner, View itemView) {
        super(itemView);

        this.owner = owner;

        titleView = (TextView) itemView.findViewById(R.id.category_explore_text);
        background = itemView.findViewById(R.id.category_explore_image);
    }
}
