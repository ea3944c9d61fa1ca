/*
 * Cancel handler for the dialog ResourceCommentLongClick shows; it does nothing, so no delete
 * callback is made.
 */
package com.rs.xmc.explore.explorehomepage.adapter;

import android.content.DialogInterface;

class ResourceCommentCancel implements DialogInterface.OnClickListener {
    final ResourceCommentLongClick parent;

    ResourceCommentCancel(ResourceCommentLongClick parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
