/*
 * Click handler bound to one row of ReceivedOrderAdapter. It reports that row's deal resource id
 * and list position to the adapter's detail listener.
 */
package com.rs.xmc.explore.explorehomepage.adapter;

import android.view.View;

import com.rs.xmc.gsonbean.ResultUploadResource.UploadResourceItem;

class PayClickListener implements View.OnClickListener {
    final ReceivedOrderAdapter owner;
    final UploadResourceItem item;
    final int position;

    PayClickListener(ReceivedOrderAdapter owner, UploadResourceItem item, int position) {
        this.owner = owner;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // With no detail listener set, the click does nothing.
        if (owner.detailListener != null) {
            owner.detailListener.onPairSelected(item.myWallet_dealResourceId, position);
        }
    }
}
