/*
 * Cancel handler for the dialog ResourceDeleteClick shows; it does nothing, so no action is sent.
 */
package com.rs.xmc.explore.explorehomepage.adapter;

import android.content.DialogInterface;

class ResourceDeleteCancel implements DialogInterface.OnClickListener {
    final ResourceDeleteClick parent;

    ResourceDeleteCancel(ResourceDeleteClick parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
