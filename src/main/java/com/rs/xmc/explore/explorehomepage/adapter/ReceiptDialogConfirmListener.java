/*
 * Confirm button handler for the refund hint dialog of a receipt row. It passes the row's deal
 * resource id and position with action 1 to the adapter's RefundActionListener when one is set.
 */
package com.rs.xmc.explore.explorehomepage.adapter;

import android.content.DialogInterface;

class ReceiptDialogConfirmListener implements DialogInterface.OnClickListener {

	final ReceiptLongClickListener parent;

	ReceiptDialogConfirmListener( ReceiptLongClickListener parent) {
		this.parent =  parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if(parent.adapter.listener !=null){
			parent.adapter.listener.onRefundAction(parent.item.myWallet_dealResourceId,parent.position,1);
		}
	}
}
