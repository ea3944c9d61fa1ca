/*
 * Delivers a successful unfriend reply. The object parsed as ResultUnFriend, the class unFriend
 * asks for, is cast and passed through deliverResult.
 */
package com.rs.xmc.api.request;

import android.util.Log;

import com.android.volley.Response;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.gsonbean.ResultUnFriend;

/**
 * 解除屏蔽请求 {@link Response.Listener}
 */
class UnFriendListener implements Response.Listener {
    final ResponseCallback callback;
    final UnFriendRequest owner;

    UnFriendListener(UnFriendRequest owner, ResponseCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResponse(Object response) {
        ResultUnFriend result = (ResultUnFriend) response;
        deliverResult(result);
    }

    public void deliverResult(ResultUnFriend response) {
        Log.i("UserUnFriendRequest", "----->onResponse");
        // Reset before onSuccess, so the callback may call unFriend again.
        owner.requestInFlight = false;
        callback.onSuccess(response);
    }
}
