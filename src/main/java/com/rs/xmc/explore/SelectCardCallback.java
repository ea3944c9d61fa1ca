/*
 * Loads the user's bank cards into SelectCardActivity: an ok response with cards replaces the list
 * and refreshes its adapter, a non-ok or missing status shows the no-card toast, and a failed
 * request shows the generic error.
 */
package com.rs.xmc.explore;

import com.rs.xmc.R;
import com.rs.xmc.gsonbean.GetAllBankCardResult;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.util.ToastUtils;

class SelectCardCallback implements ResponseCallback<GetAllBankCardResult> {
	final SelectCardActivity activity;

	SelectCardCallback(SelectCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(int errorCode) {
		ToastUtils.showToast(activity.context, activity.context.getResources().getString(R.string.error_request_data));
	}

	@Override
	public void onSuccess(GetAllBankCardResult response) {
		if (response.status != null && response.status.equalsIgnoreCase("ok")) {
			// An ok response with no cards keeps the current list and shows nothing.
			if (response.data != null && response.data.size() > 0) {
				activity.bankCards.clear();
				activity.bankCards.addAll(response.data);
				activity.cardAdapter.notifyDataSetChanged();
			}
		} else {
			ToastUtils.showToast(activity.context, activity.context.getResources().getString(R.string.error_no_data_select_card));
		}
	}
}
