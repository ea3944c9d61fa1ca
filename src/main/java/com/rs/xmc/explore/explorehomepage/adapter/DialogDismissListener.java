/*
 * Closes the refund details dialog opened by RefundInfoClickListener by dismissing whatever dialog
 * RefundOrderAdapter currently holds, which it reaches through the parent listener's callback.
 */
package com.rs.xmc.explore.explorehomepage.adapter;

import android.view.View;

class DialogDismissListener implements View.OnClickListener {

	final RefundInfoClickListener parent;

	DialogDismissListener(RefundInfoClickListener parent) {
		this.parent = parent;
	}

        @Override
        public void onClick(View v) {
		parent.callback.adapter.dialog.dismiss();
	}

}
