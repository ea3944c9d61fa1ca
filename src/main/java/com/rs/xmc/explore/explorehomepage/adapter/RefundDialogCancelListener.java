/*
 * Cancel button handler for the refund hint dialog of a viewType 0 row. Its onClick takes no
 * action of its own, so no refund action reaches the adapter's listener.
 */
package com.rs.xmc.explore.explorehomepage.adapter;

import android.content.DialogInterface;

class RefundDialogCancelListener implements DialogInterface.OnClickListener {

	final RefundLongClickListener parent;

	RefundDialogCancelListener( RefundLongClickListener parent) {
		this.parent =  parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

	}
}
