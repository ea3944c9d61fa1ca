/*
 * Handles the cancel button of the delete dialog for a buyer row in status 1. It takes no action,
 * so no removal is reported.
 */
package com.rs.xmc.explore.explorehomepage.adapter;

import android.content.DialogInterface;

class ResourceCancelDismissListener implements DialogInterface.OnClickListener {
    final ResourceLongClickListener holder;

    ResourceCancelDismissListener(ResourceLongClickListener resourceLongClickListener) {
        this.holder = resourceLongClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
