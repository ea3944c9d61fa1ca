/*
 * Delivers the parsed AppointmentByIdResult to the callback after clearing the owning request's
 * busy flag.
 */
package com.rs.xmc.appointment;

import android.util.Log;

import com.android.volley.Response;
import com.rs.xmc.gsonbean.AppointmentByIdResult;
import com.rs.xmc.network.ResponseCallback;

class AppointmentByIdSuccessListener implements Response.Listener<AppointmentByIdResult> {

    final AppointmentReceiveRequest request;
    final ResponseCallback callback;

    AppointmentByIdSuccessListener(AppointmentReceiveRequest request, ResponseCallback callback) {
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void onResponse(AppointmentByIdResult response) {
        Log.i(AppointmentReceiveRequest.TAG, "getAppointmentById----->onResponse");

        // Cleared first, so the callback may at once start another request on the same object.
        request.isRequesting = false;

        callback.onSuccess(response);
    }
}
