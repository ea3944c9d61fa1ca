/*
 * Volley error callback for a UserCheckRequest that logs nothing: it clears the owner's inFlight
 * flag and sends one code to the ResponseCallback's onError.
 */
package com.rs.xmc.api.request;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.rs.xmc.network.ResponseCallback;

class UserpostZambiaErrorListener implements Response.ErrorListener {
    final UserCheckRequest owner;
    final ResponseCallback callback;

    UserpostZambiaErrorListener(UserCheckRequest owner, ResponseCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        owner.inFlight = false;

        // The HTTP status is used when a response exists, e.g. 404; otherwise, even for a null
        // error, 999.
        if (error != null && error.networkResponse != null) {
            callback.onError(error.networkResponse.statusCode);
        } else {
            callback.onError(999);
        }
    }
}
