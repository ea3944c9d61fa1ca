/*
 * Takes the reply to an add-friend POST, casts it to ResultAddFriend, clears
 * AddFriendApi.requesting and passes the reply to onSuccess.
 */
package com.rs.xmc.friend;

import android.util.Log;

import com.android.volley.Response;
import com.rs.xmc.gsonbean.ResultAddFriend;
import com.rs.xmc.network.ResponseCallback;

class AddFriendSuccessListener implements Response.Listener {
    final ResponseCallback callback;
    final AddFriendApi api;

    AddFriendSuccessListener(AddFriendApi api, ResponseCallback callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public void onResponse(Object response) {
        // ResultAddFriend is the type AddFriendApi hands to VolleyHelper; any other type would
        // throw ClassCastException here.
        handleResult((ResultAddFriend) response);
    }

    public void handleResult(ResultAddFriend response) {
        Log.i(AddFriendApi.TAG, "----->onResponse");
        // Reset before onSuccess, so the callback can call addFriend again without being turned
        // away by the guard.
        api.requesting = false;
        callback.onSuccess(response);
    }
}
