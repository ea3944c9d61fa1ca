/*
 * Long-press handler for a viewType 1 row in RefundOrderAdapter. It shows the refund hint in a
 * two-button dialog: confirm sends action 1 through ReceiptDialogConfirmListener, and cancel takes
 * no action.
 */
package com.rs.xmc.explore.explorehomepage.adapter;

import android.view.View;

import com.rs.xmc.R;
import com.rs.xmc.gsonbean.ResultUploadResource.UploadResourceItem;
import com.rs.xmc.util.DialogHelper;

class ReceiptLongClickListener implements View.OnLongClickListener {

	final RefundOrderAdapter adapter ;
	final UploadResourceItem item;
	final int position;

	ReceiptLongClickListener(RefundOrderAdapter adapter, UploadResourceItem item,int position) {
		this.adapter =  adapter;
		this.item = item;
		this.position = position;
	}

	@Override
	public boolean onLongClick(View v) {
		DialogHelper.getInstance().showTwoButtonDialog(adapter.context,
				adapter.context.getString(R.string.refund_hint),
				R.string.confirm_label, R.string.cancel_label,
				new ReceiptDialogConfirmListener(this), new ReceiptDialogCancelListener(this));		
		// Returning false reports the long press as not consumed, whereas RefundLongClickListener
		// returns true.
		return false;
	}
}
