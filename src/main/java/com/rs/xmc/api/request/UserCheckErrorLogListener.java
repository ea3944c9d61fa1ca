/*
 * Volley error callback for a UserCheckRequest: logs the failure, clears the owner's inFlight
 * flag, then calls the ResponseCallback's onError exactly once.
 */
package com.rs.xmc.api.request;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.rs.xmc.network.ResponseCallback;

class UserCheckErrorLogListener implements Response.ErrorListener {
    final UserCheckRequest owner;
    final ResponseCallback callback;

    UserCheckErrorLogListener(UserCheckRequest owner, ResponseCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("UserCheckRequest", "----->onErrorResponse");
        owner.inFlight = false;

        // The status comes from error.networkResponse when present, e.g. 503; otherwise, including
        // for a null error, the code is 999.
        if (error != null && error.networkResponse != null) {
            Log.e("UserCheckRequest", "----->error: " + error.toString());
            callback.onError(error.networkResponse.statusCode);
        } else {
            callback.onError(999);
        }
    }
}
