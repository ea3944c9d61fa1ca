/*
 * View holder for an ExploreAdapter ad row; it only finds the ad image view, which
 * onBindViewHolder fills with the ad picture and makes clickable.
 */
package com.rs.xmc.explore.explorehomepage.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.rs.xmc.R;

class AdsHolder extends RecyclerView.ViewHolder {
    final ExploreAdapter owner;
    ImageView image;

    public AdsHolder(ExploreAdapter owner, View itemView) {
        super(itemView);

        this.owner = owner;
        image = (ImageView) itemView.findViewById(R.id.explore_item_recommend_ad);
    }
}
