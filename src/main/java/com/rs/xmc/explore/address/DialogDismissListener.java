/*
 * Dialog button listener whose onClick takes no action, so pressing its button does only what the
 * dialog does by itself.
 */
package com.rs.xmc.explore.address;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener {
    final DeliveryAddressActivity activity;

    DialogDismissListener(DeliveryAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
