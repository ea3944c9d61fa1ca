/*
 * Handles the delete button in the confirmation dialog of a seller row in request status 2. It
 * passes the row's deal resource id and position to the adapter's remove listener with mode 1,
 * which sets seller-row deletions apart from buyer rows that pass 0.
 */
package com.rs.xmc.explore.explorehomepage.adapter;

import android.content.DialogInterface;

class ResourceDeleteConfirmListener2 implements DialogInterface.OnClickListener {
    final ResourceLongClickListener4 holder;

    ResourceDeleteConfirmListener2(ResourceLongClickListener4 resourceLongClickListener) {
        this.holder = resourceLongClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (holder.adapter.removeListener != null) {
            holder.adapter.removeListener.onRangeSelect(holder.item.myWallet_dealResourceId, holder.position, 1);
        }
    }
}
