package com.rs.xmc.profile;

import com.rs.xmc.App;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.gsonbean.ResultRemovaPost;
import com.rs.xmc.util.ToastUtils;

/**
 * Removes the post at the position captured when the request was made, but only when the status is
 * "ok". Any other status is ignored silently.
 */
class RemovePostCallback implements ResponseCallback<ResultRemovaPost> {
    final ProfileFragment2 fragment;
    final int position;

    RemovePostCallback(ProfileFragment2 fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onError(int errorCode) {
        // The toast uses the application context, while the text comes from the fragment's
        // context.
        ToastUtils.showToast(App.getContext(), fragment.context.getResources().getString(2131165498));
    }

    @Override
    public void onSuccess(ResultRemovaPost result) {
        if (result.status != null && result.status.equals("ok")) {
            fragment.removePostAt(position);
        }
    }
}
