/*
 * Handles the delete choice in a ticket's action dialog. It closes that dialog, then opens a
 * two-button confirmation whose confirm and cancel buttons go to ConfirmDeleteListener and
 * CancelDeleteListener, which read this object's adapter, position and subId.
 */
package com.rs.xmc.explore.explorehomepage.adapter;

import android.support.v7.app.AlertDialog;
import android.view.View;

import com.rs.xmc.R;
import com.rs.xmc.util.DialogHelper;

class ConfirmDialogClickListener implements View.OnClickListener {
    final LotteryTicketAdapter adapter;
    final AlertDialog dialog;
    final int position;
    final int subId;

    ConfirmDialogClickListener(LotteryTicketAdapter lotteryTicketAdapter, AlertDialog alertDialog, int position, int subId) {
        this.adapter = lotteryTicketAdapter;
        this.dialog = alertDialog;
        this.position = position;
        this.subId = subId;
    }

    @Override
    public void onClick(View view) {
        // The action dialog is dismissed first so that only the confirmation remains on screen.
        dialog.dismiss();
        DialogHelper.getInstance().showTwoButtonDialog(adapter.context, adapter.context.getString(R.string.isDeleteTicket), R.string.confirmDelete,
                R.string.cancel, new ConfirmDeleteListener(this), new CancelDeleteListener(this));
    }
}
