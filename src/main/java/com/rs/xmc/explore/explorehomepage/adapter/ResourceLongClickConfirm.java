/*
 * Confirm handler for ResourceLongClick's dialog: passes the item's productId and bind-time
 * position to the upload adapter's longClickListener, and makes no call when none is set.
 */
package com.rs.xmc.explore.explorehomepage.adapter;

import android.content.DialogInterface;

class ResourceLongClickConfirm implements DialogInterface.OnClickListener {
    final ResourceLongClick parent;

    ResourceLongClickConfirm(ResourceLongClick parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (parent.adapter.longClickListener != null) {
            parent.adapter.longClickListener.onItemAction(parent.item.productId, parent.position);
        }
    }
}
