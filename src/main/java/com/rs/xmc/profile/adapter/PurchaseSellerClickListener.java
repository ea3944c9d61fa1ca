/*
 * Opens the profile activity for the seller of the tapped purchase row, passing its sellerId and
 * the adapter's context to ActivityNavigator. The item is captured at bind time, and each rebind
 * installs a new listener.
 */
package com.rs.xmc.profile.adapter;

import android.view.View;

import com.rs.xmc.gsonbean.PurchaseResourcesResult;
import com.rs.xmc.profile.ProFileActivity;
import com.rs.xmc.util.ActivityNavigator;

class PurchaseSellerClickListener implements View.OnClickListener {
    final PurchaseAdapter adapter;
    final PurchaseResourcesResult.PurchaseResourcesItem item;

    PurchaseSellerClickListener(PurchaseAdapter purchaseAdapter, PurchaseResourcesResult.PurchaseResourcesItem purchaseResourcesItem) {
        this.adapter = purchaseAdapter;
        this.item = purchaseResourcesItem;
    }

    @Override
    public void onClick(View view) {
        ActivityNavigator.getInstance().openActivityWithUserId(adapter.context, ProFileActivity.class,  item.sellerId);
    }
}
