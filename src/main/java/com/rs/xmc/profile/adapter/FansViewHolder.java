package com.rs.xmc.profile.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.rs.xmc.view.CircleImageView;

/**
 * Caches the avatar, name and follow-star views of one item_fans row; FansAdapter.getView stores
 * it as the row's tag.
 */
class FansViewHolder {
    final FansAdapter adapter;
    FansViewHolder(FansAdapter adapter) {
        this.adapter = adapter;
    }

    public CircleImageView avatarView;
    public TextView nameView;
    public ImageView followIcon;
}
