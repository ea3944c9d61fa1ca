/*
 * Caches the four child views of one grid cell, so the adapter can reuse a recycled cell through
 * its tag without looking the views up again.
 */
package com.easemob.chatuidemo.fragment;

import android.widget.ImageView;
import android.widget.TextView;

import com.easemob.chatuidemo.widget.RecyclingImageView;

class GridViewHolder {

    final ImageGridAdapter adapter;

    RecyclingImageView thumbnail;
    ImageView videoIcon;
    TextView durationText;
    TextView sizeText;

    GridViewHolder(ImageGridAdapter adapter) {
        this.adapter = adapter;
    }
}
