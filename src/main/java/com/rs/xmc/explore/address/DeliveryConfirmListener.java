/*
 * Calls DeliveryAddressActivity.deleteAddress when the dialog button it is attached to is pressed.
 * Which button it was is not checked.
 */
package com.rs.xmc.explore.address;

import android.content.DialogInterface;

class DeliveryConfirmListener implements DialogInterface.OnClickListener {
    final DeliveryAddressActivity activity;

    DeliveryConfirmListener(DeliveryAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.deleteAddress();
    }
}
