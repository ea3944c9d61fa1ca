/*
 * Dialog button handler that, for any button, calls onBackClicked on the withdrawal activity,
 * reached through the WithdrawalResultCallback that created it.
 */
package com.rs.xmc.explore.explorehomepage;

import android.content.DialogInterface;

class ReturnDialogListener implements DialogInterface.OnClickListener {
    final WithdrawalResultCallback parent;

    ReturnDialogListener(WithdrawalResultCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        parent.activity.onBackClicked();
    }
}
