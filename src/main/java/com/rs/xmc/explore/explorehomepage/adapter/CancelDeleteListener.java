/*
 * Negative-button handler of the delete confirmation opened by ConfirmDialogClickListener; its
 * body is empty, so choosing cancel triggers no delete.
 */
package com.rs.xmc.explore.explorehomepage.adapter;

import android.content.DialogInterface;

class CancelDeleteListener implements DialogInterface.OnClickListener {
    final ConfirmDialogClickListener clickListener;

    CancelDeleteListener(ConfirmDialogClickListener confirmDialogClickListener) {
        this.clickListener = confirmDialogClickListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
