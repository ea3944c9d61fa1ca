/*
 * Avatar click handler for an ExploreAdapter product row; it opens the profile activity for the
 * item's seller id using the adapter's context, while the rest of the row reports through
 * ItemClickListener2.
 */
package com.rs.xmc.explore.explorehomepage.adapter;

import android.view.View;

import com.rs.xmc.gsonbean.ExploreListRequestResult.ExploreListItem;
import com.rs.xmc.profile.ProFileActivity;
import com.rs.xmc.util.ActivityNavigator;

class SellerClickListener2 implements View.OnClickListener {
    final ExploreListItem item;
    final ExploreAdapter adapter;

    SellerClickListener2(ExploreAdapter adapter, ExploreListItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        ActivityNavigator.getInstance().openActivityWithUserId(adapter.context,
                ProFileActivity.class, item.sellerId);
    }
}
