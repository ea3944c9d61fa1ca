/*
 * Listener attached to each points row's avatar, holding a reference to its adapter.
 */
package com.rs.xmc.profile.adapter;

import android.view.View;

class PointsAvatarClickListener implements View.OnClickListener {
    final PointsAdapter adapter;

    PointsAvatarClickListener(PointsAdapter pointsAdapter) {
        this.adapter = pointsAdapter;
    }

    @Override
    public void onClick(View view) {
    }
}
