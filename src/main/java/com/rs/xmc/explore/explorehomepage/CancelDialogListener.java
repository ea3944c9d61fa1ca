/*
 * Dialog button listener whose click does nothing, so the button takes no action of its own on the
 * parent's images.
 */
package com.rs.xmc.explore.explorehomepage;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    final DeletePicClickListener parent;

    CancelDialogListener(DeletePicClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
