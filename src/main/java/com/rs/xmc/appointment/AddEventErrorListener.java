/*
 * Turns a failed add-appointment request into an AddEventCallback error code: the HTTP status when
 * the server answered, otherwise the fixed code 500.
 */
package com.rs.xmc.appointment;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.rs.xmc.callback.AddEventCallback;

class AddEventErrorListener implements Response.ErrorListener {

	final AddEventRequest requestManager;
	final AddEventCallback callback;

	AddEventErrorListener(AddEventRequest requestManager2, AddEventCallback callback) {
		this.requestManager = requestManager2;
		this.callback = callback;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		Log.e("AddNewEventRequest", "addNewEvent request failed.", error);
		// A timeout or connection failure carries no networkResponse, so in that case only the
		// fallback code reaches the callback.
		if (error != null && error.networkResponse != null) {
			callback.onError(error.networkResponse.statusCode);
		} else {
			callback.onError(500);
		}
	}

}
