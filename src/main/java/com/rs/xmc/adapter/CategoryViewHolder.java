/*
 * Holds the views of one category row: the icon, the name text and the CategoryFrameLayout, found
 * by id when the row is inflated. The cast to CategoryFrameLayout requires item_category to use
 * that view type for item_category_frame.
 */
package com.rs.xmc.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rs.xmc.R;
import com.rs.xmc.view.CategoryFrameLayout;

class CategoryViewHolder extends RecyclerView.ViewHolder{

    final CategoryAdapter adapter;

    ImageView icon;
    TextView nameView;
    CategoryFrameLayout frameLayout;

    public CategoryViewHolder(CategoryAdapter adapter, View itemView) {
        super(itemView);

        this.adapter = adapter;

        icon = (ImageView) itemView.findViewById(R.id.item_category_image);
        nameView = (TextView) itemView.findViewById(R.id.item_category_name);
        frameLayout = (CategoryFrameLayout) itemView.findViewById(R.id.item_category_frame);
    }
}
