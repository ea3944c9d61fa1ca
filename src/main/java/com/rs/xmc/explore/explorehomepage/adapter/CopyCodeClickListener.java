/*
 * Handles the first button of a ticket's action dialog. It closes the dialog and, when the
 * ticket's text is non-empty, shows that text in a plain alert through DialogHelper.
 */
package com.rs.xmc.explore.explorehomepage.adapter;

import android.support.v7.app.AlertDialog;
import android.view.View;

import com.rs.xmc.util.DialogHelper;

class CopyCodeClickListener implements View.OnClickListener {
    final LotteryTicketAdapter adapter;
    final AlertDialog dialog;
    final String text;

    CopyCodeClickListener(LotteryTicketAdapter lotteryTicketAdapter, AlertDialog alertDialog, String str) {
        this.adapter = lotteryTicketAdapter;
        this.dialog = alertDialog;
        this.text = str;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        // With null or empty text no alert appears, so the tap only closes the dialog.
        if (text != null && !"".equals(text)) {
            DialogHelper.getInstance().showAlertDialog(adapter.context, text, null);
        }
    }
}
