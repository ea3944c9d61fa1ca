/*
 * Holds one upload-grid cell, looking up its rounded picture, tick icon and add button once at
 * construction; PicGridAdapter toggles their visibility so only one shows per cell.
 */
package com.rs.xmc.share.uploadpic;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.rs.xmc.R;
import com.rs.xmc.share.roundedimageview.RoundedImageView;

class PicViewHolder extends RecyclerView.ViewHolder {
    final PicGridAdapter adapter;

    public PicViewHolder(PicGridAdapter picGridAdapter, View itemView) {
        super(itemView);
        adapter = picGridAdapter;
        image = (RoundedImageView) itemView.findViewById(R.id.image_item);
        icon = (ImageView) itemView.findViewById(R.id.tick_item);
        addButton = (Button) itemView.findViewById(R.id.add_item);
    }

    RoundedImageView image;
    ImageView icon;
    Button addButton;
}
