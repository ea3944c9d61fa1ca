/*
 * Bill detail reply handler: success passes the parsed result straight to
 * BillDetailActivity.handleDetailResult, while an error dismisses the loading dialog and shows the
 * server-error toast, using activity.self as the context.
 */
package com.rs.xmc.explore.explorehomepage;

import com.rs.xmc.R;
import com.rs.xmc.gsonbean.BillDetailResult;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.util.ToastUtils;

class BillDetailCallback implements ResponseCallback<BillDetailResult> {
    final BillDetailActivity activity;

    BillDetailCallback(BillDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int errorCode) {
        activity.dismissLoadingDialog();
        ToastUtils.showToast(activity.self, activity.getString(R.string.com_request_statusCode_5xx));
    }

    @Override
    public void onSuccess(BillDetailResult parsed) {
        activity.handleDetailResult(parsed);
    }
}
