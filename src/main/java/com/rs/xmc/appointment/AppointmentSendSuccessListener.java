/*
 * Hands a parsed AppointmentListSendResult to the callback after clearing the owning request's
 * busy flag.
 */
package com.rs.xmc.appointment;

import android.util.Log;

import com.android.volley.Response;
import com.rs.xmc.gsonbean.AppointmentListSendResult;
import com.rs.xmc.network.ResponseCallback;

class AppointmentSendSuccessListener implements Response.Listener<AppointmentListSendResult> {

	final AppointmentSendRequest request;
	final ResponseCallback callback;

	AppointmentSendSuccessListener(AppointmentSendRequest request,
			ResponseCallback callback) {
		this.request = request;
		this.callback = callback;
	}

	@Override
	public void onResponse(AppointmentListSendResult response) {
		Log.i(AppointmentSendRequest.TAG,
				"appointmentSendRequest----->onResponse");

		// Cleared first, so the callback can start the next send request on the same object.
		request.isRequesting = false;

		callback.onSuccess(response);
	}
}
