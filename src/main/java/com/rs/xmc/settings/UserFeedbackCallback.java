/*
 * Handles the reply to a feedback submission. The loading dialog opened by UserFeedback is
 * dismissed on every path. Only a non-null reply with status "ok" in any case toasts success and
 * leaves the screen. Any other reply, or a network error, toasts the failure message and keeps the
 * entered text.
 */
package com.rs.xmc.settings;

import com.rs.xmc.R;
import com.rs.xmc.gsonbean.ResultFeedback;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.util.ToastUtils;

class UserFeedbackCallback implements ResponseCallback<ResultFeedback>{
    final UserFeedback userFeedback;
    UserFeedbackCallback(UserFeedback userFeedback){
        this.userFeedback = userFeedback;
    }

    @Override
    public void onSuccess(ResultFeedback status) {
        userFeedback.dismissLoadingDialog();
        if (status != null && "ok".equalsIgnoreCase(status.getStatus())) {
            ToastUtils.showToast(userFeedback, userFeedback.getString(R.string.submit_success));
             userFeedback.onBackClicked();

        } else {
            ToastUtils.showToast(userFeedback, userFeedback.getString(R.string.submit_fail));
        }

    }

    @Override
    public void onError(int errCode) {
        userFeedback.dismissLoadingDialog();
        ToastUtils.showToast(userFeedback, userFeedback.getString(R.string.submit_fail));
    }
}
