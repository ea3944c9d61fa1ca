/*
 * Handles the reply to a bank-name request on the add-card screen: a failed request or a status
 * other than "ok" (case ignored) shows a toast, and a good reply appends its names to the
 * activity's list and refreshes the adapter.
 */
package com.rs.xmc.explore.explorehomepage;

import com.rs.xmc.R;
import com.rs.xmc.gsonbean.GetBankNameResult;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.util.ToastUtils;

class BankNameCallback implements ResponseCallback<GetBankNameResult> {
    final AddBankcardActivity activity;

    BankNameCallback(AddBankcardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int errorCode) {
        ToastUtils.showToast(activity.context, activity.context.getResources().getString(R.string.toast_get_bankname_failed));
    }

    @Override
    public void onSuccess(GetBankNameResult result) {
        if (result.status == null || !result.status.equalsIgnoreCase("ok")) {
            ToastUtils.showToast(activity.context, activity.context.getResources().getString(R.string.toast_get_bankname_failed_1));
            return;
        }
        // A null or empty list leaves the adapter alone; names are appended to what the list
        // already holds.
        if (result.data != null && result.data.size() > 0) {
            activity.bankNames.addAll(result.data);
            activity.bankAdapter.notifyDataSetChanged();
        }
    }
}
