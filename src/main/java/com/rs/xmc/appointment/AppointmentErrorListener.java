/*
 * Reports a failed appointment-response call to the StringCallback as a numeric error code,
 * logging the Volley error first.
 */
package com.rs.xmc.appointment;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.rs.xmc.callback.StringCallback;

class AppointmentErrorListener implements Response.ErrorListener {
    final RespondAppointmentRequest owner;

    final StringCallback callback;

    AppointmentErrorListener(RespondAppointmentRequest owner, StringCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        Log.e("RespAppointmentRequest", "responseAppointment request failed.", volleyError);
        // When the server replied, its HTTP status is passed on, so a 403 reply gives
        // onError(403); with no reply at all, such as a timeout or lost connection,
        // networkResponse is null and 500 is reported.
        if (volleyError != null && volleyError.networkResponse != null) {
            callback.onError(volleyError.networkResponse.statusCode);
        } else {
            callback.onError(500);
        }
    }
}
