/*
 * Forwards a tap to the upload adapter's action listener as its secondary action with type 1,
 * passing the item's productId and the holder and position captured at bind time. The listener is
 * read when the tap happens, and nothing is called if none is set.
 */
package com.rs.xmc.explore.explorehomepage.adapter;

import android.view.View;

import com.rs.xmc.explore.explorehomepage.holder.ProductItemHolder;
import com.rs.xmc.gsonbean.ResultUploadResource.UploadResourceItem;

class ResourceActionClick implements View.OnClickListener {
    final UploadResourceAdapter adapter;
    final UploadResourceItem item;
    final ProductItemHolder listener;
    final int position;

    ResourceActionClick(UploadResourceAdapter adapter, UploadResourceItem item, ProductItemHolder listener, int position) {
        this.adapter = adapter;
        this.item = item;
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.actionListener != null) {
            adapter.actionListener.onSecondaryAction(1, item.productId, listener, position);
        }
    }
}
