/*
 * Click handler for an ExploreAdapter product row; it passes the row's index in the items list and
 * the product id to the adapter's item listener, read at click time, and does nothing when none is
 * set.
 */
package com.rs.xmc.explore.explorehomepage.adapter;

import android.view.View;

import com.rs.xmc.gsonbean.ExploreListRequestResult.ExploreListItem;

class ExploreItemClickListener implements View.OnClickListener {
    final ExploreListItem item;
    final ExploreAdapter adapter;
    final int position;

    ExploreItemClickListener(ExploreAdapter adapter, int position, ExploreListItem item) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if (adapter.itemListener != null) {
            adapter.itemListener.onItemClick(position, item.productId);
        }
    }
}
