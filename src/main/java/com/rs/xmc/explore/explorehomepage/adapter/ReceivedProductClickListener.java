/*
 * Click handler for one row of ReceivedOrderAdapter that opens the goods detail screen for the
 * row's product id.
 */
package com.rs.xmc.explore.explorehomepage.adapter;

import android.view.View;

import com.rs.xmc.gsonbean.ResultUploadResource.UploadResourceItem;
import com.rs.xmc.util.ActivityNavigator;

class ReceivedProductClickListener implements View.OnClickListener {
    final UploadResourceItem item;
    final ReceivedOrderAdapter adapter;

    ReceivedProductClickListener(ReceivedOrderAdapter owner, UploadResourceItem item) {
        this.adapter = owner;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // The adapter's context is read at click time, so the context that starts the screen is
        // the one the adapter holds then.
        ActivityNavigator.getInstance().openGoodsDetail(adapter.context, item.productId);
    }
}
