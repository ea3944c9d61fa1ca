/*
 * Opens the goods detail screen for the tapped row's productId through ActivityNavigator, using
 * the adapter's context. ResourceOrderAdapter sets it on each buyer row's container, so a short
 * tap opens details while a long press on a row in status 1 or 2 opens the delete dialog.
 */
package com.rs.xmc.explore.explorehomepage.adapter;

import android.view.View;

import com.rs.xmc.gsonbean.ResultUploadResource;
import com.rs.xmc.util.ActivityNavigator;

class ResourceClickListener implements View.OnClickListener {
    final ResourceOrderAdapter adapter;
    final ResultUploadResource.UploadResourceItem item;

    ResourceClickListener(ResourceOrderAdapter resourceOrderAdapter, ResultUploadResource.UploadResourceItem uploadResourceItem) {
        this.adapter = resourceOrderAdapter;
        this.item = uploadResourceItem;
    }

    @Override
    public void onClick(View v) {
        ActivityNavigator.getInstance().openGoodsDetail(adapter.context, item.productId);
    }
}
