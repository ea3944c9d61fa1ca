/*
 * Handles a failed follow post: frees the owning AttentionAndFansRequest for another call, then
 * reports a numeric code to the callback.
 */
package com.rs.xmc.api.request;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.rs.xmc.gsonbean.AttentionResult;
import com.rs.xmc.network.ResponseCallback;

class AttentionErrorListener implements Response.ErrorListener {

	final AttentionAndFansRequest attentionRequest;
	final ResponseCallback<AttentionResult> callback;
	
	AttentionErrorListener(AttentionAndFansRequest attentionRequest, ResponseCallback<AttentionResult> callback) {
		this.attentionRequest = attentionRequest;
		this.callback = callback;
	}

	@Override
	public void onErrorResponse(VolleyError e) {
		Log.e("AttentionAndFansRequest", "----->onErrorResponse");
		// Cleared before the callback, so the callback can start a new post on the same instance.
		attentionRequest.inFlight = false;

		// A reply's HTTP status is passed on, so a 404 gives onError(404); with no error object or
		// no reply the code is 999.
		if (e != null && e.networkResponse != null) {
			Log.e("AttentionAndFansRequest", "----->error: " + e.toString());
			callback.onError(e.networkResponse.statusCode);
		} else {
			callback.onError(999);
		}
	}
}
