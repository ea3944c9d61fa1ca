/*
 * Handles the delete button in the confirmation dialog of a buyer row in request status 1. It
 * reports the row's deal resource id and position to the adapter's remove listener with mode 0,
 * while seller rows pass 1.
 */
package com.rs.xmc.explore.explorehomepage.adapter;

import android.content.DialogInterface;

class ResourceCancelConfirmListener implements DialogInterface.OnClickListener {
    final ResourceLongClickListener holder;

    ResourceCancelConfirmListener(ResourceLongClickListener resourceLongClickListener) {
        this.holder = resourceLongClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (holder.adapter.removeListener != null) {
            holder.adapter.removeListener.onRangeSelect(holder.item.myWallet_dealResourceId, holder.position, 0);
        }
    }
}
