/*
 * Handles the reply to an authentication submission. Both the error and the success paths dismiss
 * the loading dialog. A case-insensitive "ok" shows a success toast and calls
 * requestAuthenticationState to fetch the status again, while any other status shows a failure
 * toast.
 */
package com.rs.xmc.explore.explorehomepage;

import com.rs.xmc.R;
import com.rs.xmc.gsonbean.CommonManyResult;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.util.ToastUtils;

class AuthenticationSubmitCallback implements ResponseCallback<CommonManyResult> {
    final AuthenticationActivity activity;

    AuthenticationSubmitCallback(AuthenticationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int errorCode) {
        activity.dismissLoadingDialog();
        ToastUtils.showToast(activity.context, activity.context.getResources().getString(R.string.net_error_with_exlaim));
    }

    @Override
    public void onSuccess(CommonManyResult result) {
        activity.dismissLoadingDialog();
        if (result.status != null && result.status.equalsIgnoreCase("ok")) {
            ToastUtils.showToast(activity.context, activity.context.getResources().getString(R.string.topic_success_message));
            // The status is requested again only after a confirmed "ok", so a failed submission
            // leaves the current layout as it is.
            activity.requestAuthenticationState();
        } else {
            ToastUtils.showToast(activity.context, activity.context.getResources().getString(R.string.topic_failure_message));
        }
    }
}
