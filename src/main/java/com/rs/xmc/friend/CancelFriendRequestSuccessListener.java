/*
 * Casts the reply to a cancel-friend-request POST to CancelFriendRequestResult, clears
 * CancelFriendRequestApi.requesting and passes the reply to onSuccess.
 */
package com.rs.xmc.friend;

import android.util.Log;

import com.android.volley.Response;
import com.rs.xmc.gsonbean.CancelFriendRequestResult;
import com.rs.xmc.network.ResponseCallback;

class CancelFriendRequestSuccessListener implements Response.Listener {
    final ResponseCallback callback;
    final CancelFriendRequestApi api;

    CancelFriendRequestSuccessListener(CancelFriendRequestApi api, ResponseCallback callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public void onResponse(Object response) {
        // The cast matches the result class CancelFriendRequestApi gives VolleyHelper; another
        // type would throw ClassCastException.
        handleResult((CancelFriendRequestResult) response);
    }

    public void handleResult(CancelFriendRequestResult response) {
        Log.i(CancelFriendRequestApi.TAG, "cancelFriendRequest----->onResponse");
        // Cleared before onSuccess, so the callback may start cancelFriendRequest again without
        // hitting the guard.
        api.requesting = false;
        callback.onSuccess(response);
    }
}
