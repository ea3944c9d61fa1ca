/*
 * Positive-button handler for a RechargeActivity dialog; it leaves the screen via onBackClicked
 * and ignores which button index was pressed.
 */
package com.rs.xmc.explore.explorehomepage;

import android.content.DialogInterface;

class DialogConfirmListener implements DialogInterface.OnClickListener {
    final RechargeActivity activity;

    DialogConfirmListener(RechargeActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        activity.onBackClicked();
    }
}
