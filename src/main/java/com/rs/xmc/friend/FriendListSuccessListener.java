/*
 * Casts a successful friend-list reply to ResultFriendList, clears FriendListApi.requesting and
 * passes the reply to onSuccess.
 */
package com.rs.xmc.friend;

import android.util.Log;

import com.android.volley.Response;
import com.rs.xmc.gsonbean.ResultFriendList;
import com.rs.xmc.network.ResponseCallback;

class FriendListSuccessListener implements Response.Listener {
    final ResponseCallback callback;
    final FriendListApi api;

    FriendListSuccessListener(FriendListApi api, ResponseCallback callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public void onResponse(Object response) {
        // Any type other than ResultFriendList throws ClassCastException on this cast.
        handleResult((ResultFriendList) response);
    }

    public void handleResult(ResultFriendList response) {
        Log.i(FriendListApi.TAG, "----->onResponse");
        // Reset before onSuccess, so the callback may call getFriendList again without being
        // turned away.
        api.requesting = false;
        callback.onSuccess(response);
    }
}
