/*
 * Closes the given AlertDialog when a view inside OrderDetailsActivity's dialog is clicked;
 * nothing else on the order screen changes.
 */
package com.rs.xmc.explore.explorehomepage;

import android.support.v7.app.AlertDialog;
import android.view.View;

class DialogDismissListener implements View.OnClickListener {
    final OrderDetailsActivity activity;
    final AlertDialog dialog;

    DialogDismissListener(OrderDetailsActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        dialog.dismiss();
    }
}
