package com.rs.xmc.profile;

import com.rs.xmc.gsonbean.LikeResult;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.util.ToastUtils;

/**
 * Handles a response on the post detail screen. When the status is exactly "ok" it shows a fixed
 * message and sets the activity user's isAttention to 1. Any other status does nothing, and a
 * network error shows a string resource message.
 */
class PostLikeCallback implements ResponseCallback<LikeResult> {

    final PostDetailActivity1 postActivity;

    PostLikeCallback(PostDetailActivity1 activity) {
        postActivity = activity;
    }

    @Override
    public void onError(int i) {
        ToastUtils.showToast(postActivity.context, postActivity.context.getResources().getString(2131165498));
    }

    @Override
    public void onSuccess(LikeResult likeResult) {
        if (likeResult.status.equals("ok")) {
            ToastUtils.showToast(postActivity.context, "\u5173\u6ce8\u6210\u529f");
            postActivity.user.isAttention = 1;
        }
    }
}
