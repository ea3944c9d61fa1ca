/*
 * Handles the refund check reply for one viewType 1 row of RefundOrderAdapter. An "ok" reply
 * carrying refund info makes the row's action button open that info in a dialog. An "ok" reply
 * without it changes nothing, any other status shows a failure toast, and an HTTP error shows a
 * different toast.
 */
package com.rs.xmc.explore.explorehomepage.adapter;

import com.rs.xmc.R;
import com.rs.xmc.explore.explorehomepage.holder.SimpleItemHolder;
import com.rs.xmc.gsonbean.RefundCheckResult;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.util.ToastUtils;

class RefundCheckCallback implements ResponseCallback<RefundCheckResult>{

	final RefundOrderAdapter adapter;
	final SimpleItemHolder holder;

	RefundCheckCallback(RefundOrderAdapter adapter,
			SimpleItemHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

        @Override
        public void onSuccess(RefundCheckResult result) {
		if(result.status!=null && result.status.equals("ok")){
			if(result.refund_info!=null){
				holder.actionButton.setOnClickListener(new RefundInfoClickListener(this,result));
			}
		}else{
			ToastUtils.showToast(adapter.context, adapter.context.getResources().getString(R.string.cancel_label_failed));
		}
	}

        @Override
        public void onError(int httpStatusCode) {
		ToastUtils.showToast(adapter.context, adapter.context.getResources().getString(R.string.refunds_request_label_failed));
	}

}
