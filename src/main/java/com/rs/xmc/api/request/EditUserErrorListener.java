/*
 * Reports a failed editUser POST to the MessageCallback. It logs the error with its stack trace,
 * then passes the HTTP status code, or 999 when no network response is attached. It changes no
 * state on the owner, since UserProfileRequest keeps no in-flight flag.
 */
package com.rs.xmc.api.request;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.rs.xmc.callback.MessageCallback;

/**
 * {@link Response.ErrorListener} of editing user
 */
class EditUserErrorListener implements Response.ErrorListener {
    final UserProfileRequest owner;
    final MessageCallback callback;

    EditUserErrorListener(UserProfileRequest owner, MessageCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        Log.e("UserProfileRequest", "Edit User Failed:", volleyError);
        if (null != volleyError && null != volleyError.networkResponse) {
            callback.onError(volleyError.networkResponse.statusCode);
        } else {
            callback.onError(999);
        }
    }
}
