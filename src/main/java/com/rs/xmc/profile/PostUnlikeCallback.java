package com.rs.xmc.profile;

import com.rs.xmc.gsonbean.UnLikeResult;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.util.ToastUtils;

/**
 * Counterpart of PostLikeCallback on the same screen. An "ok" status sets user.isAttention back to
 * 0 and then shows a fixed message. Other statuses are ignored, and a network error shows a string
 * resource message.
 */
class PostUnlikeCallback implements ResponseCallback<UnLikeResult> {

    final PostDetailActivity1 postActivity;

    PostUnlikeCallback(PostDetailActivity1 activity) {
        postActivity = activity;
    }

    @Override
    public void onError(int i) {
        ToastUtils.showToast(postActivity.context, postActivity.context.getResources().getString(2131165498));
    }

    @Override
    public void onSuccess(UnLikeResult unLikeResult) {
        if (unLikeResult.status.equals("ok")) {
            postActivity.user.isAttention = 0;
            ToastUtils.showToast(postActivity.context, "\u53d6\u6d88\u5173\u6ce8\u6210\u529f");
        }
    }
}
