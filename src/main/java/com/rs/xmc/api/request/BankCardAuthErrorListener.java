/*
 * Volley error callback for a BankCardRequest: onErrorResponse logs, clears the owner's inFlight
 * flag, then calls the ResponseCallback's onError once.
 */
package com.rs.xmc.api.request;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.rs.xmc.network.ResponseCallback;

class BankCardAuthErrorListener implements Response.ErrorListener {
    final BankCardRequest owner;
    final ResponseCallback callback;

    BankCardAuthErrorListener(BankCardRequest owner, ResponseCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("AuthenBankCardRequest", "----->onErrorResponse");
        owner.inFlight = false;

        // The HTTP status is forwarded only when a response arrived, e.g. 500 for a server
        // failure; a null error, or one without networkResponse such as a lost connection, is
        // reported as 999.
        if (error != null && error.networkResponse != null) {
            Log.e("AuthenBankCardRequest", "----->error: " + error.toString());
            callback.onError(error.networkResponse.statusCode);
        } else {
            callback.onError(999);
        }
    }
}
