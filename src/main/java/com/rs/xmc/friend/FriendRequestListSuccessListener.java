/*
 * Casts the reply to ListFriendRequestResult, logs its getResult() value, clears
 * FriendRequestListApi.requesting and passes the reply to onSuccess.
 */
package com.rs.xmc.friend;

import android.util.Log;

import com.android.volley.Response;
import com.rs.xmc.gsonbean.ListFriendRequestResult;
import com.rs.xmc.network.ResponseCallback;

class FriendRequestListSuccessListener implements Response.Listener {
    final ResponseCallback callback;
    final FriendRequestListApi api;

    FriendRequestListSuccessListener(FriendRequestListApi api, ResponseCallback callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public void onResponse(Object response) {
        // The cast matches the result class FriendRequestListApi gives VolleyHelper; another type
        // would throw ClassCastException.
        handleResult((ListFriendRequestResult) response);
    }

    public void handleResult(ListFriendRequestResult response) {
        Log.i(FriendRequestListApi.TAG, "getFriendRequestList----->" + response.getResult());
        // Cleared before onSuccess so the callback may call getFriendRequestList again without
        // hitting the guard.
        api.requesting = false;
        callback.onSuccess(response);
    }
}
