/*
 * Handles a failed appointment-by-id request. It clears the owning request's busy flag so the next
 * call can go out, then reports the HTTP status to the ResponseCallback, or 999 when no response
 * arrived.
 */
package com.rs.xmc.appointment;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.rs.xmc.network.ResponseCallback;

class AppointmentByIdErrorListener implements Response.ErrorListener {

    final AppointmentReceiveRequest request;
    final ResponseCallback callback;

    AppointmentByIdErrorListener(AppointmentReceiveRequest request, ResponseCallback callback) {
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e(AppointmentReceiveRequest.TAG, "getAppointmentById----->onErrorResponse");

        // Reset before the callback, so a retry made inside onError is not refused as a duplicate.
        request.isRequesting = false;

        if (error != null && error.networkResponse != null) {
            Log.e(AppointmentReceiveRequest.TAG, "getAppointmentById----->error: " + error
                    .toString());

            callback.onError(error.networkResponse.statusCode);
        } else {
            callback.onError(999);
        }
    }
}
