/*
 * Turns a failed unfriend POST into a ResponseCallback error. It clears the owning
 * UnFriendRequest's in-flight flag, then passes the HTTP status code, or 999 when the error has no
 * network response; a 403 reply, for example, yields onError(403).
 */
package com.rs.xmc.api.request;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.rs.xmc.network.ResponseCallback;

/**
 * 解除屏蔽请求 {@link com.android.volley.Response.ErrorListener}
 */
class UnFriendErrorListener implements Response.ErrorListener {
    final UnFriendRequest owner;
    final ResponseCallback callback;

    UnFriendErrorListener(UnFriendRequest owner, ResponseCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        Log.e("UserUnFriendRequest", "----->onErrorResponse");
        // Cleared before the callback, so unFriend accepts a retry made from inside it.
        owner.requestInFlight = false;
        if (null != volleyError && null != volleyError.networkResponse) {
            Log.e("UserUnFriendRequest", "----->error: " + volleyError.toString());
            callback.onError(volleyError.networkResponse.statusCode);
        } else {
            callback.onError(999);
        }
    }
}
