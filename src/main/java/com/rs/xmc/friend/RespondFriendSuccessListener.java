/*
 * Casts a successful respond-friend reply to ResultRespondFriend, clears
 * RespondFriendApi.requesting and passes the reply to onSuccess.
 */
package com.rs.xmc.friend;

import android.util.Log;

import com.android.volley.Response;
import com.rs.xmc.gsonbean.ResultRespondFriend;
import com.rs.xmc.network.ResponseCallback;

class RespondFriendSuccessListener implements Response.Listener {
    final ResponseCallback callback;
    final RespondFriendApi api;

    RespondFriendSuccessListener(RespondFriendApi api, ResponseCallback callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public void onResponse(Object response) {
        // Any type other than ResultRespondFriend throws ClassCastException here.
        handleResult((ResultRespondFriend) response);
    }

    public void handleResult(ResultRespondFriend response) {
        Log.i(RespondFriendApi.TAG, "----->onResponse");
        // Reset before onSuccess, so the callback may call respondFriend again.
        api.requesting = false;
        callback.onSuccess(response);
    }
}
