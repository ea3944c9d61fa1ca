/*
 * Volley error callback tied to a UserCheckRequest: it logs, clears the owner's inFlight flag,
 * then reports one failure code through the ResponseCallback's onError.
 */
package com.rs.xmc.api.request;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.rs.xmc.network.ResponseCallback;

class InterestErrorLogListener implements Response.ErrorListener {
    final UserCheckRequest owner;
    final ResponseCallback callback;

    InterestErrorLogListener(UserCheckRequest owner, ResponseCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("UserCheckRequest", "----->onErrorResponse");
        owner.inFlight = false;

        // The server's HTTP status is passed on when error.networkResponse exists, e.g. 404;
        // otherwise, including for a null error, 999 is reported instead.
        if (error != null && error.networkResponse != null) {
            Log.e("UserCheckRequest", "----->error: " + error.toString());
            callback.onError(error.networkResponse.statusCode);
        } else {
            callback.onError(999);
        }
    }
}
