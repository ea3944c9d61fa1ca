/*
 * Handles the server's reply to a completion confirmation that OrderListAdapter.confirmCompletion
 * sends for one viewType 1 row. A reply whose status is exactly "ok" hides that row's cancel
 * button and shows its status text. Any other status shows a failure toast through the adapter's
 * context.
 */
package com.rs.xmc.explore.explorehomepage.adapter;

import android.view.View;

import com.rs.xmc.R;
import com.rs.xmc.explore.explorehomepage.holder.ComboItemHolder;
import com.rs.xmc.gsonbean.CommonManyResult;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.util.ToastUtils;

class CommonResultCallback implements ResponseCallback<CommonManyResult>{

	final OrderListAdapter adapter;
	final ComboItemHolder holder;

	CommonResultCallback(OrderListAdapter adapter,
			ComboItemHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

        @Override
        public void onSuccess(CommonManyResult result) {
		if(result.status!=null && result.status.equals("ok")){
			holder.cancelButton.setVisibility(View.GONE);
			holder.statusText.setVisibility(View.VISIBLE);
			
		}else{
			ToastUtils.showToast(adapter.context, adapter.context.getResources().getString(R.string.confirm_label_failed));
		}
	}

        /**
         * An HTTP failure leaves the row as it was and shows nothing.
         */
        @Override
        public void onError(int httpStatusCode) {
	}

}
