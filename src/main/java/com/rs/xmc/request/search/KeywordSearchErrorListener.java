/*
 * Logs and reports a failed KeywordSearchRequest call to the caller's callback as one integer
 * code, after clearing the request's in-flight flag so a new search can be sent.
 */
package com.rs.xmc.request.search;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.rs.xmc.network.ResponseCallback;

class KeywordSearchErrorListener implements Response.ErrorListener{
    final KeywordSearchRequest owner;
    final ResponseCallback callback;

    KeywordSearchErrorListener(KeywordSearchRequest owner, ResponseCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("KeyWordSearchRequest", "----->onErrorResponse");
        owner.requesting = false;
        // When there is no error object or no HTTP reply attached, 999 is reported instead of a
        // status code, and the error is not logged.
        if (error == null || error.networkResponse == null) {
            callback.onError(999);
        } else {
            // The error details are logged only when an HTTP reply exists; its status code is then
            // passed on.
            Log.e("KeyWordSearchRequest", "----->error: "+ error.toString());
            callback.onError(error.networkResponse.statusCode);
        }
    }
}
