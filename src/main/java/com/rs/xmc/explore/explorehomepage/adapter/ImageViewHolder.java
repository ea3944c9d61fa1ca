/*
 * View holder for a single image row of ExploreAdapter, keeping the ImageView found under
 * R.id.image so binding need not search the view tree again.
 */
package com.rs.xmc.explore.explorehomepage.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.rs.xmc.R;

class ImageViewHolder extends RecyclerView.ViewHolder {
ImageView image;
final ExploreAdapter owner;
    public ImageViewHolder(ExploreAdapter exploreAdapter, View itemView) {
        super(itemView);
        owner = exploreAdapter;
        image=(ImageView) itemView.findViewById(R.id.image);
    }
}
