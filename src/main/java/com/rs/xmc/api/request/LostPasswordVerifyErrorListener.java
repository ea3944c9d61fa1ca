/*
 * Volley error listener for a lost-password verify call: it frees the owning request for another
 * call, then passes the HTTP status code to the caller's callback.
 */
package com.rs.xmc.api.request;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.gsonbean.RequestStatus;

class LostPasswordVerifyErrorListener implements Response.ErrorListener {
    final LostPasswordVerifyRequest request;
    final ResponseCallback<RequestStatus> callback;

    LostPasswordVerifyErrorListener(LostPasswordVerifyRequest request, ResponseCallback<RequestStatus> callback) {
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        request.requesting = false;
        if (error!=null && error.networkResponse!=null) {
            callback.onError(error.networkResponse.statusCode);
        } else {
            // No HTTP response reached the client, as on a timeout, so the fixed code 999 is
            // reported.
            callback.onError(999);
        }
    }
}
