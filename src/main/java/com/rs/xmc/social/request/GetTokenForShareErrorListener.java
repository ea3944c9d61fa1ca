/*
 * Handles a failed share-token call. It resets the GetTokenForShareRequest's inFlight flag so the
 * request can be executed again, then reports the HTTP status code to the callback, or 999 when
 * the error carries no network response, so a 401 reply becomes onError(401).
 */
package com.rs.xmc.social.request;

import android.util.Log;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.rs.xmc.network.ResponseCallback;

class GetTokenForShareErrorListener implements ErrorListener {

	final ResponseCallback callback;
	final GetTokenForShareRequest request;
	

	GetTokenForShareErrorListener(GetTokenForShareRequest request, ResponseCallback callback) {
		this.request = request;
		this.callback = callback;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		Log.e(GetTokenForShareRequest.class.getSimpleName(), "----->onErrorResponse");
		// Cleared before onError so a retry made inside the callback is accepted.
		request.inFlight = false;
		if(error != null && error.networkResponse != null) {
			Log.e(GetTokenForShareRequest.class.getSimpleName(), "----->error: " + error.toString());
			callback.onError(error.networkResponse.statusCode);
		}else{
			// 999: no HTTP status available
			callback.onError(999);
		}
	}
}
