/*
 * Holds one category tile's icon and title views, found once in the inflated layout, so bindHolder
 * can set them without another lookup.
 */
package com.rs.xmc.meet.categorygrid;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rs.xmc.R;

class CategoryViewHolder extends RecyclerView.ViewHolder {
    final CategoryGridAdapter adapter;
    ImageView imageView;
    TextView textView;

    public CategoryViewHolder(CategoryGridAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        imageView = (ImageView) itemView.findViewById(R.id.iv_icon);
        textView = (TextView) itemView.findViewById(R.id.tv_title);
    }
}
