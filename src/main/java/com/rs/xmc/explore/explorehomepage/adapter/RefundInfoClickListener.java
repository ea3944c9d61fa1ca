/*
 * Opens a dialog with the refund details from a refund check reply, storing it in
 * RefundOrderAdapter's shared dialog field so DialogDismissListener can close it from the dialog's
 * cancel button. RefundCheckCallback attaches this listener only when refund_info is present,
 * which the date line relies on. A null content shows a toast and leaves the layout's default
 * description, while the date is still set.
 */
package com.rs.xmc.explore.explorehomepage.adapter;

import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.rs.xmc.R;
import com.rs.xmc.gsonbean.RefundCheckResult;
import com.rs.xmc.util.TimeUtils;
import com.rs.xmc.util.ToastUtils;

import java.util.Date;

class RefundInfoClickListener implements View.OnClickListener {

	final RefundCheckCallback callback;
	final RefundCheckResult result;

	RefundInfoClickListener(RefundCheckCallback callback,
			RefundCheckResult result) {
		this.callback = callback;
		this.result =  result;
	}

        @Override
        public void onClick(View v) {
		callback.adapter.dialog = new AlertDialog.Builder(callback.adapter.context).create();
		callback.adapter.dialog.show();
		// The layout is set after show because an AlertDialog installs its own content when first
		// shown, which would replace a layout set before then.
		callback.adapter.dialog.getWindow().setContentView(R.layout.refund_info_dialog);
		TextView describeView = (TextView) callback.adapter.dialog.getWindow().findViewById(
				R.id.describe_text);
		TextView dateView = (TextView) callback.adapter.dialog.getWindow().findViewById(R.id.date_text);
		if(result.refund_info.mContent != null){
			describeView.setText(result.refund_info.mContent);
		}else{
			ToastUtils.showToast(callback.adapter.context, callback.adapter.context.getResources().getString(
							R.string.refund_info_gone));
		}
		dateView.setText(TimeUtils.formatDate(new Date(
				result.refund_info.time), "yyyy-MM-dd  HH:mm"));
		callback.adapter.dialog.getWindow().findViewById(R.id.cancel_button)
				.setOnClickListener(new DialogDismissListener(this));	
	}

}
