/*
 * Reports a failed BindEmailSecondRequest call to the caller's callback as one integer code, after
 * clearing the request's in-flight flag so a new send is accepted.
 */
package com.rs.xmc.request.account;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.rs.xmc.network.ResponseCallback;

class BindEmailSecondErrorListener implements Response.ErrorListener{
    final BindEmailSecondRequest owner;
    final ResponseCallback callback;

    BindEmailSecondErrorListener(BindEmailSecondRequest owner, ResponseCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        owner.requesting = false;
        // When there is no error object or no HTTP reply attached, 999 is reported instead of a
        // status code.
        if (error == null || error.networkResponse == null) {
            callback.onError(999);
        } else {
            callback.onError(error.networkResponse.statusCode);
        }
    }
}
