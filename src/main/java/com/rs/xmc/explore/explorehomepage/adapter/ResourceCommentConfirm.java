/*
 * Confirm handler for the dialog ResourceCommentLongClick opens: if the list adapter has a delete
 * listener, it is asked to delete the row's deal, with type 0.
 */
package com.rs.xmc.explore.explorehomepage.adapter;

import android.content.DialogInterface;

class ResourceCommentConfirm implements DialogInterface.OnClickListener {
    final ResourceCommentLongClick parent;

    ResourceCommentConfirm(ResourceCommentLongClick parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (parent.adapter.deleteListener != null) {
            parent.adapter.deleteListener.onResourceDelete(parent.item.myWallet_dealResourceId, parent.position, 0);
        }
    }
}
