/*
 * Holds the thumbnail ImageView and badge View of one item_post_grid cell. They are found once at
 * creation, so PostImageAdapter.bindItem can set the image, click listener and badge without
 * repeated lookups.
 */
package com.rs.xmc.profile.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.rs.xmc.R;

class PostImageViewHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;
    public View badgeView;

    public PostImageViewHolder(View itemView) {
        super(itemView);
        imageView = (ImageView) itemView.findViewById(R.id.item_post_item_image);
        badgeView = itemView.findViewById(R.id.item_post_item_badge);
    }
}
