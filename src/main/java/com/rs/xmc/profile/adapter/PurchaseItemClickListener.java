/*
 * Opens the goods detail screen for the tapped purchase row's productId, using the adapter's
 * context. The item is the one captured when the row was last bound.
 */
package com.rs.xmc.profile.adapter;

import android.view.View;

import com.rs.xmc.gsonbean.PurchaseResourcesResult;
import com.rs.xmc.util.ActivityNavigator;

class PurchaseItemClickListener implements View.OnClickListener {
    final PurchaseAdapter adapter;
    final PurchaseResourcesResult.PurchaseResourcesItem item;

    PurchaseItemClickListener(PurchaseAdapter purchaseAdapter, PurchaseResourcesResult.PurchaseResourcesItem purchaseResourcesItem) {
        this.adapter = purchaseAdapter;
        this.item = purchaseResourcesItem;
    }

    @Override
    public void onClick(View view) {
        ActivityNavigator.getInstance().openGoodsDetail(adapter.context, item.productId);
    }
}
