/*
 * Handles a failed write-post call. It clears the WritePostRequest's inFlight flag, then calls
 * onError with the HTTP status code, or with 999 when the VolleyError is null or has no network
 * response. For example, a 413 reply becomes onError(413).
 */
package com.rs.xmc.social.request;

import android.util.Log;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.rs.xmc.network.ResponseCallback;

class WritePostErrorListener implements ErrorListener {

	final ResponseCallback callback;
	final WritePostRequest request;
	

	WritePostErrorListener(WritePostRequest request, ResponseCallback callback) {
		this.request = request;
		this.callback = callback;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		Log.e(WritePostRequest.class.getSimpleName(), "----->onErrorResponse");
		// Reset ahead of the callback so the post can be retried from onError.
		request.inFlight = false;
		if(error != null && error.networkResponse != null) {
			Log.e(WritePostRequest.class.getSimpleName(), "----->error: " + error.toString());
			callback.onError(error.networkResponse.statusCode);
		}else{
			// 999: no HTTP status available
			callback.onError(999);
		}
	}
}
