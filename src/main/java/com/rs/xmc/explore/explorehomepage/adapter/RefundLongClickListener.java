package com.rs.xmc.explore.explorehomepage.adapter;

import android.view.View;

import com.rs.xmc.R;
import com.rs.xmc.gsonbean.ResultUploadResource.UploadResourceItem;
import com.rs.xmc.util.DialogHelper;

/**
 * Long-press on a sent refund row, showing the refund hint with confirm and cancel buttons. It
 * returns true, so the press is reported as consumed.
 */
class RefundLongClickListener implements View.OnLongClickListener {

	final RefundOrderAdapter adapter ;
	final UploadResourceItem item;
	final int position;

	RefundLongClickListener(RefundOrderAdapter adapter, UploadResourceItem item,int position) {
		this.adapter =  adapter;
		this.item = item;
		this.position = position;
	}

	@Override
	public boolean onLongClick(View v) {
		DialogHelper.getInstance().showTwoButtonDialog(adapter.context,
				adapter.context.getString(R.string.refund_hint),
				R.string.confirm_label, R.string.cancel_label,
				new RefundDialogConfirmListener(this), new RefundDialogCancelListener(this));		
		return true;
	}
}
