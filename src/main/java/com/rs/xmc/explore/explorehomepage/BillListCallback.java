/*
 * Bill list reply handler that hands each parsed reply to the static
 * BillActivity.handleBillListFor together with the activity.
 */
package com.rs.xmc.explore.explorehomepage;

import com.rs.xmc.R;
import com.rs.xmc.gsonbean.wallet.ResultBillList;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.util.ToastUtils;

class BillListCallback implements ResponseCallback<ResultBillList> {
    final BillActivity activity;

    BillListCallback(BillActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int errorCode) {
        activity.dismissLoadingDialog();
        // The error path clears the activity's loading flag here; on success this callback leaves
        // the flag alone.
        activity.loading = false;
        ToastUtils.showToast(activity.self, activity.getString(R.string.com_request_statusCode_5xx));
    }

    @Override
    public void onSuccess(ResultBillList parsed) {
        BillActivity.handleBillListFor(activity, parsed);
    }
}
