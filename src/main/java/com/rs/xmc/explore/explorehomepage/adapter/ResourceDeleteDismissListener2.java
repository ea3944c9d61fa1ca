/*
 * Handles the cancel button of the delete dialog for a seller row in status 2. It takes no action,
 * so no removal is reported.
 */
package com.rs.xmc.explore.explorehomepage.adapter;

import android.content.DialogInterface;

class ResourceDeleteDismissListener2 implements DialogInterface.OnClickListener {
    final ResourceLongClickListener4 holder;

    ResourceDeleteDismissListener2(ResourceLongClickListener4 resourceLongClickListener) {
        this.holder = resourceLongClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
