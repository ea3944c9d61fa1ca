/*
 * Confirms a share request for ShareActivity. A share counts as successful only when the status is
 * "ok" and a post id came back. In that case a success toast is shown and the activity's back
 * action closes the screen.
 */
package com.rs.xmc.profile.post.activity;

import com.rs.xmc.R;
import com.rs.xmc.gsonbean.ResultShare;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.util.ToastUtils;

class ShareCallback implements ResponseCallback<ResultShare> {
    final ShareActivity activity;

    ShareCallback(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResultShare response) {
        // An "ok" status without postId is treated as a silent failure: no toast, and the screen
        // stays open.
        if ("ok".equals(response.status) && response.postId != null) {
            ToastUtils.showToast(activity, activity.getResources().getString(R.string.share_success));
            activity.onBackClicked();
        }
    }

    @Override
    public void onError(int errorCode) {
        // Network errors show a toast and keep the screen open so the user can try again.
        ToastUtils.showToast(activity.context, activity.context.getResources().getString(R.string.network_error));
    }
}
