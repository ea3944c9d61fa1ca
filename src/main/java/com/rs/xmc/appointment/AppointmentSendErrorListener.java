/*
 * Handles a failed AppointmentSendRequest query. It clears the owner's busy flag, then reports the
 * HTTP status to the callback, or 999 when there was no response.
 */
package com.rs.xmc.appointment;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.rs.xmc.network.ResponseCallback;

class AppointmentSendErrorListener implements Response.ErrorListener {

	final AppointmentSendRequest request;
	final ResponseCallback callback;

	AppointmentSendErrorListener(AppointmentSendRequest request,
			ResponseCallback callback) {
		this.request = request;
		this.callback = callback;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		Log.e(AppointmentSendRequest.TAG,
				"appointmentSendRequest----->onErrorResponse");

		// Without this reset, the owner would drop every later call as already in flight.
		request.isRequesting = false;

		if (error != null && error.networkResponse != null) {
			Log.e(AppointmentSendRequest.TAG,
					"appointmentSendRequest----->error: " + error.toString());

			callback.onError(error.networkResponse.statusCode);
		} else {
			callback.onError(999);
		}
	}
}
