/*
 * Handles a successful follow post by clearing the owner's inFlight flag and passing the parsed
 * AttentionResult to the callback.
 */
package com.rs.xmc.api.request;

import android.util.Log;

import com.android.volley.Response;
import com.rs.xmc.gsonbean.AttentionResult;
import com.rs.xmc.network.ResponseCallback;

class AttentionSuccessListener implements Response.Listener<AttentionResult> {
	final AttentionAndFansRequest attentionRequest;
	final ResponseCallback<AttentionResult> callback;
	
	AttentionSuccessListener(AttentionAndFansRequest attentionRequest, ResponseCallback<AttentionResult> callback) {
		this.attentionRequest = attentionRequest;
		this.callback = callback;
	}

	public void handleResponse(AttentionResult response) {
		Log.i("AttentionAndFansRequest", "----->onResponse");
		// Cleared first so that a post started inside onSuccess is not rejected.
		attentionRequest.inFlight = false;
		callback.onSuccess(response);
	}

	/**
	 * Only delegates, so calling handleResponse directly has the same effect.
	 */
	@Override
	public void onResponse(AttentionResult response) {
		handleResponse(response);
	}
}
