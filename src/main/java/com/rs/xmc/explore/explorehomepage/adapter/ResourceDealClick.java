/*
 * Sends a tap on a deal row's action button to the list adapter's action listener. It passes the
 * deal id, seller id, product id, small image and the position captured at bind time, and nothing
 * happens without a listener.
 */
package com.rs.xmc.explore.explorehomepage.adapter;

import android.view.View;

import com.rs.xmc.gsonbean.ResultUploadResource.UploadResourceItem;

class ResourceDealClick implements View.OnClickListener {
    final ResourceListAdapter adapter;
    final UploadResourceItem item;
    final int position;

    ResourceDealClick(ResourceListAdapter adapter, UploadResourceItem item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.actionListener != null) {
            adapter.actionListener.onResourceAction(item.myWallet_dealResourceId, item.sellerId, item.productId, item.minImage, position);
        }
    }
}
