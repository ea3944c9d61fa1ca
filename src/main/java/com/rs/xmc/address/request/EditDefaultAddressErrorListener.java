/*
 * Handles a failed default-address call, logging under the fixed tag EditDefaultAddressReq. It
 * clears the request's inFlight flag and then reports the HTTP status to the callback, or 999 when
 * the error has no network response, so a 401 reply becomes onError(401).
 */
package com.rs.xmc.address.request;

import android.util.Log;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.rs.xmc.network.ResponseCallback;

class EditDefaultAddressErrorListener implements ErrorListener {

	final EditDefaultAddressRequest request;
	final ResponseCallback callback;
	

	EditDefaultAddressErrorListener(EditDefaultAddressRequest request, ResponseCallback callback) {
		this.request = request;
		this.callback = callback;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		Log.e("EditDefaultAddressReq", "----->onErrorResponse");
		// Cleared ahead of the callback so execute may be called again from inside onError.
		request.inFlight = false;
		if(error != null && error.networkResponse != null) {
			Log.e("EditDefaultAddressReq", "----->error: " + error.toString());
			callback.onError(error.networkResponse.statusCode);
		}else{
			// 999: no HTTP status available
			callback.onError(999);
		}
	}
}
