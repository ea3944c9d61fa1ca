/*
 * Turns a failed edit-address call into a status code for the caller. It first clears the
 * EditAddressRequest's inFlight flag, then calls onError with the network response's status code,
 * or with 999 when there is no response, for example a 403 reply becomes onError(403).
 */
package com.rs.xmc.address.request;

import android.util.Log;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.rs.xmc.network.ResponseCallback;

class EditAddressErrorListener implements ErrorListener {

	final ResponseCallback callback;
	final EditAddressRequest request;
	

	EditAddressErrorListener(EditAddressRequest request, ResponseCallback callback) {
		this.request = request;
		this.callback = callback;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		Log.e(EditAddressRequest.class.getSimpleName(), "----->onErrorResponse");
		// Must come before onError so the callback can call execute again.
		request.inFlight = false;
		if(error != null && error.networkResponse != null) {
			Log.e(EditAddressRequest.class.getSimpleName(), "----->error: " + error.toString());
			callback.onError(error.networkResponse.statusCode);
		}else{
			// 999: no HTTP status available
			callback.onError(999);
		}
	}
}
