/*
 * Volley error listener for PerfectInfoRequest: it reopens the owner for a new send, then reports
 * the HTTP status, or 999 when no response arrived.
 */
package com.rs.xmc.api.request;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.rs.xmc.network.ResponseCallback;

/**
 * 完善资料请求 {@link com.android.volley.Response.ErrorListener}
 */
class PerfectInfoErrorListener implements Response.ErrorListener {
    final PerfectInfoRequest owner;
    final ResponseCallback callback;

    PerfectInfoErrorListener(PerfectInfoRequest owner, ResponseCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        owner.requestInFlight = false;
        // Volley leaves networkResponse null when no reply came back, as on a timeout or a missing
        // connection.
        if (null != volleyError && null != volleyError.networkResponse) {
            callback.onError(volleyError.networkResponse.statusCode);
        } else {
            callback.onError(999);
        }
    }
}
