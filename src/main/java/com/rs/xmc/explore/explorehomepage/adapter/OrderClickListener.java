/*
 * Click handler for a ReceivedOrderAdapter row that sends the row's order id, title, price,
 * position and seller id to the adapter's action listener if one is set.
 */
package com.rs.xmc.explore.explorehomepage.adapter;

import android.view.View;

import com.rs.xmc.gsonbean.ResultUploadResource.UploadResourceItem;

class OrderClickListener implements View.OnClickListener {
    final ReceivedOrderAdapter owner;
    final UploadResourceItem item;
    final int position;

    OrderClickListener(ReceivedOrderAdapter owner, UploadResourceItem item, int position) {
        this.owner = owner;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (owner.actionListener != null) {
            // Argument order matters: the row position lands in the parameter named resourceType
            // and the seller id in id.
            owner.actionListener.onOrderSelected(
                    item.myWallet_orderId,
                    item.productTitle,
                    item.nowPrice,
                    position,
                    item.sellerId);
        }
    }
}
