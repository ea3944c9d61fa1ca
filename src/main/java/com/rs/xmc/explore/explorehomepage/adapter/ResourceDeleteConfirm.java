/*
 * Confirm handler for ResourceDeleteClick's dialog: calls the upload adapter's primary action with
 * type 2, the product id, the holder and the position, if a listener is set.
 */
package com.rs.xmc.explore.explorehomepage.adapter;

import android.content.DialogInterface;

class ResourceDeleteConfirm implements DialogInterface.OnClickListener {
    final ResourceDeleteClick parent;

    ResourceDeleteConfirm(ResourceDeleteClick parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (parent.adapter.actionListener != null) {
            parent.adapter.actionListener.onPrimaryAction(2, parent.item.productId, parent.listener, parent.position);
        }
    }
}
