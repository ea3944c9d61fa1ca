/*
 * Handles the cancel button of the delete dialog for a buyer row in status 2. It takes no action,
 * so no removal is reported.
 */
package com.rs.xmc.explore.explorehomepage.adapter;

import android.content.DialogInterface;

class ResourceCancelDismissListener2 implements DialogInterface.OnClickListener {
    final ResourceLongClickListener2 holder;

    ResourceCancelDismissListener2(ResourceLongClickListener2 resourceLongClickListener) {
        this.holder = resourceLongClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
