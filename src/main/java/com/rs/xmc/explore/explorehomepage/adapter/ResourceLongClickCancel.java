/*
 * Cancel handler for ResourceLongClick's dialog; it does nothing, so no item action is sent.
 */
package com.rs.xmc.explore.explorehomepage.adapter;

import android.content.DialogInterface;

class ResourceLongClickCancel implements DialogInterface.OnClickListener {
    final ResourceLongClick parent;

    ResourceLongClickCancel(ResourceLongClick parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
