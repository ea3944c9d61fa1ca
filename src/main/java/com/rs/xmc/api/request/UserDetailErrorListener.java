/*
 * Volley error callback for UserDetailRequest.load: clears the owner's requesting flag, so load
 * accepts a new call, then reports one code to the UserListCallback.
 */
package com.rs.xmc.api.request;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.rs.xmc.callback.UserListCallback;

class UserDetailErrorListener implements Response.ErrorListener {
    final UserDetailRequest owner;
    final UserListCallback callback;

    UserDetailErrorListener(UserDetailRequest owner, UserListCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("UserDetailsRequest", "----->onErrorResponse");
        owner.requesting = false;

        // HTTP status when a response exists, else 999; nothing is read from or written to the
        // cache here.
        if (error != null && error.networkResponse != null) {
            callback.onError(error.networkResponse.statusCode);
        } else {
            callback.onError(999);
        }
    }
}
