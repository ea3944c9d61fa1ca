/*
 * Click listener that BaseItemHolder binds to the type 0 avatar. It opens ProFileActivity for the
 * item's sellerId, using the holder's context.
 */
package com.rs.xmc.explore.explorehomepage.holder;

import android.view.View;

import com.rs.xmc.gsonbean.ResultUploadResource;
import com.rs.xmc.profile.ProFileActivity;
import com.rs.xmc.util.ActivityNavigator;

class SellerClickListener implements View.OnClickListener {

    final BaseItemHolder adapter;
    /**
     * Captured at bind time, so the click uses the item that was shown when bound.
     */
    final ResultUploadResource.UploadResourceItem item;

    SellerClickListener(BaseItemHolder holder, ResultUploadResource.UploadResourceItem item) {
        adapter = holder;
        this.item=item;
    }

    public void onClick(View paramView) {
        ActivityNavigator.getInstance().openActivityWithUserId(adapter.context, ProFileActivity.class, item.sellerId);
    }
}
