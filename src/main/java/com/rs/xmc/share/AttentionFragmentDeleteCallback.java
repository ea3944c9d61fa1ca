package com.rs.xmc.share;

import com.rs.xmc.R;
import com.rs.xmc.gsonbean.ResultRemovaPost;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.util.ToastUtils;

class AttentionFragmentDeleteCallback implements ResponseCallback<ResultRemovaPost> {
    private final AttentionFragment fragment;
    private final Object post;

    AttentionFragmentDeleteCallback(AttentionFragment fragment, int position) {
        this.fragment = fragment;
        this.post = fragment.mPostList.get(position);
    }

    @Override
    public void onError(int errorCode) {
        ToastUtils.showToast(fragment.mContext, fragment.mContext.getResources().getString(R.string.comm_network_error));
    }

    @Override
    public void onSuccess(ResultRemovaPost removePost) {
        // A null status or a status other than "ok" leaves the list unchanged.
        if (removePost.status != null && removePost.status.equals("ok")) {
            ToastUtils.showToast(fragment.mContext, "删除成功");
            // This removes the post that was at position when the delete was requested, wherever
            // it is in the list when the response arrives.
            fragment.mPostList.remove(post);
        }
        // The adapter is notified even when the delete was not confirmed.
        fragment.mAdapter.notifyDataSetChanged();
    }
}
