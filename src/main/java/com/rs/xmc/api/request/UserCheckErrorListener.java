/*
 * Volley error callback for a UserCheckRequest that clears the owner's inFlight flag and reports
 * one code to the ResponseCallback, logging only when the server actually answered.
 */
package com.rs.xmc.api.request;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.rs.xmc.network.ResponseCallback;

class UserCheckErrorListener implements Response.ErrorListener {
    final UserCheckRequest owner;
    final ResponseCallback callback;

    UserCheckErrorListener(UserCheckRequest owner, ResponseCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        owner.inFlight = false;

        // With a response the HTTP status is sent, e.g. 404; a null error or no networkResponse
        // sends 999 without logging.
        if (error != null && error.networkResponse != null) {
            Log.e("UserCheckRequest", "----->error: " + error.toString());
            callback.onError(error.networkResponse.statusCode);
        } else {
            callback.onError(999);
        }
    }
}
