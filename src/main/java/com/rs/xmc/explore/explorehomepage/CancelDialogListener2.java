/*
 * Closes the given AlertDialog when its cancel button is clicked, with no other effect on
 * WithdrawalsActivity or the withdrawal flow.
 */
package com.rs.xmc.explore.explorehomepage;

import android.support.v7.app.AlertDialog;
import android.view.View;

class CancelDialogListener2 implements View.OnClickListener {
    final WithdrawalsActivity activity;
    final AlertDialog dialog;

    CancelDialogListener2(WithdrawalsActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        dialog.dismiss();
    }
}
