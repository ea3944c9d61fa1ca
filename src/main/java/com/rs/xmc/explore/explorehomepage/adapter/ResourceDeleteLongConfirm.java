/*
 * Confirm handler for ResourceDeleteLongClick's dialog: passes the deal id, the position and type
 * 0 to the list adapter's delete listener when one is set.
 */
package com.rs.xmc.explore.explorehomepage.adapter;

import android.content.DialogInterface;

class ResourceDeleteLongConfirm implements DialogInterface.OnClickListener {
    final ResourceDeleteLongClick parent;

    ResourceDeleteLongConfirm(ResourceDeleteLongClick parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (parent.adapter.deleteListener != null) {
            parent.adapter.deleteListener.onResourceDelete(parent.item.myWallet_dealResourceId, parent.position, 0);
        }
    }
}
