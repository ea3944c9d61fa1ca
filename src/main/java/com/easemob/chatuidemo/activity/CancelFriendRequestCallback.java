/*
 * Handles the server's answer to cancelling one friend request: on success that request leaves the
 * new-friends list and the list is redrawn, and on failure a network-error toast shows.
 */
package com.easemob.chatuidemo.activity;

import com.rs.xmc.R;
import com.rs.xmc.gsonbean.CancelFriendRequestResult;
import com.rs.xmc.model.ListFriendRequestBean;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.util.ToastUtils;

/**
 * The server dropped the request: its row leaves the list.
 */
class CancelFriendRequestCallback implements ResponseCallback<CancelFriendRequestResult> {
    final NewFriendsMsgActivity activity;
    final ListFriendRequestBean request;

    CancelFriendRequestCallback(NewFriendsMsgActivity activity, int position) {
        this.activity = activity;
        // The request is looked up when the callback is built, not when the answer comes, so the
        // same request is removed even if the rows shift meanwhile.
        this.request = activity.adapter.getItem(position);
    }

    @Override
    public void onSuccess(CancelFriendRequestResult result) {
        activity.friendRequests.remove(request);
        activity.refreshList();
    }

    @Override
    public void onError(int errorCode) {
        ToastUtils.showToast(activity, R.string.network_error);
    }
}
