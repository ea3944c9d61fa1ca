/*
 * Button listener that only dismisses the AlertDialog it was built with; nothing in
 * FisCardActivity is changed by the click.
 */
package com.rs.xmc.explore.explorehomepage;

import android.support.v7.app.AlertDialog;
import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {
    final FisCardActivity activity;
    final AlertDialog dialog;

    DismissDialogClickListener(FisCardActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
