/*
 * Click handler for the trailing CategorySelectAdapter tile; it opens the group search activity
 * through ActivityNavigator with the adapter's context and no extra data.
 */
package com.rs.xmc.explore.explorehomepage.adapter;

import android.view.View;

import com.rs.xmc.explore.explorehomepage.ExploreGetSPByGroupSearchActivity;
import com.rs.xmc.util.ActivityNavigator;

class SearchOpenClickListener implements View.OnClickListener {
    final CategorySelectAdapter adapter;

    SearchOpenClickListener(CategorySelectAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        ActivityNavigator.getInstance().openActivity(adapter.context,
                ExploreGetSPByGroupSearchActivity.class);
    }
}
