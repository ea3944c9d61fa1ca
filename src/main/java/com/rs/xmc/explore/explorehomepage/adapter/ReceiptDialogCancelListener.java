/*
 * Cancel button handler for the refund hint dialog of a receipt row. Its onClick takes no action
 * of its own, so no refund action is sent.
 */
package com.rs.xmc.explore.explorehomepage.adapter;

import android.content.DialogInterface;

class ReceiptDialogCancelListener implements DialogInterface.OnClickListener {

	final ReceiptLongClickListener parent;

	ReceiptDialogCancelListener( ReceiptLongClickListener parent) {
		this.parent =  parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

	}
}
