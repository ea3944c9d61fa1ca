/*
 * Holds one points row's avatar, name and time views so a recycled row is rebound without new
 * lookups.
 */
package com.rs.xmc.profile.adapter;

import android.widget.TextView;

import com.rs.xmc.view.CircleImageView;

/**
 * 积分 ViewHolder
 */
class PointsViewHolder {
    final PointsAdapter adapter;
    CircleImageView avatar;
    TextView name;
    TextView time;

    PointsViewHolder(PointsAdapter pointsAdapter) {
        this.adapter = pointsAdapter;
    }
}
