/*
 * Passes a parsed AppointmentListReceiveResult to the callback once the owning request's busy flag
 * is cleared. This frees the object for its next list or by-id query.
 */
package com.rs.xmc.appointment;

import android.util.Log;

import com.android.volley.Response;
import com.rs.xmc.gsonbean.AppointmentListReceiveResult;
import com.rs.xmc.network.ResponseCallback;

class AppointmentReceiveSuccessListener implements Response.Listener<AppointmentListReceiveResult> {

    final AppointmentReceiveRequest request;
    final ResponseCallback callback;

    AppointmentReceiveSuccessListener(AppointmentReceiveRequest request, ResponseCallback callback) {
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void onResponse(AppointmentListReceiveResult response) {
        Log.i(AppointmentReceiveRequest.TAG, "appointmentRequest----->onResponse");

        // Done before the callback, so a follow-up request started from onSuccess is accepted.
        request.isRequesting = false;

        callback.onSuccess(response);
    }
}
