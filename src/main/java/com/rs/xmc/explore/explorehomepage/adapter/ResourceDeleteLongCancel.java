/*
 * Cancel handler for the dialog ResourceDeleteLongClick shows; it does nothing, so no delete
 * callback is made.
 */
package com.rs.xmc.explore.explorehomepage.adapter;

import android.content.DialogInterface;

class ResourceDeleteLongCancel implements DialogInterface.OnClickListener {
    final ResourceDeleteLongClick parent;

    ResourceDeleteLongCancel(ResourceDeleteLongClick parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
