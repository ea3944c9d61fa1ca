/*
 * Turns a failed change-password POST into a ResponseCallback error. It clears the owning
 * EditPswRequest's in-flight flag, then passes the HTTP status code, or 999 when the error has no
 * network response; a 401 reply, for example, yields onError(401).
 */
package com.rs.xmc.api.request;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.rs.xmc.network.ResponseCallback;

/**
 * 修改密码请求 {@link com.android.volley.Response.ErrorListener}
 */
class EditPswErrorListener implements Response.ErrorListener {
    final EditPswRequest owner;
    final ResponseCallback callback;

    EditPswErrorListener(EditPswRequest owner, ResponseCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        Log.e("EditPswRequest", "----->onErrorResponse");
        // Cleared before the callback, so editPassword accepts a retry made from inside it.
        owner.requestInFlight = false;
        if (null != volleyError && null != volleyError.networkResponse) {
            Log.e("EditPswRequest", "----->error: " + volleyError.toString());
            callback.onError(volleyError.networkResponse.statusCode);
        } else {
            callback.onError(999);
        }
    }
}
