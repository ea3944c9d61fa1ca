/*
 * Opens the goods detail screen for the item's productId through ActivityNavigator, using the list
 * adapter's context, when a deal row in layout 0 is tapped.
 */
package com.rs.xmc.explore.explorehomepage.adapter;

import android.view.View;

import com.rs.xmc.gsonbean.ResultUploadResource.UploadResourceItem;
import com.rs.xmc.util.ActivityNavigator;

class ResourceProductClick implements View.OnClickListener {
    final ResourceListAdapter adapter;
    final UploadResourceItem item;

    ResourceProductClick(ResourceListAdapter adapter, UploadResourceItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        ActivityNavigator.getInstance()
                .openGoodsDetail(adapter.context, item.productId);
    }
}
