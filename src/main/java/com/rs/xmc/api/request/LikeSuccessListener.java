/*
 * Handles a successful like post by clearing the shared inFlight flag of AttentionAndFansRequest
 * and forwarding the LikeResult to the callback.
 */
package com.rs.xmc.api.request;

import android.util.Log;

import com.android.volley.Response;
import com.rs.xmc.gsonbean.LikeResult;
import com.rs.xmc.network.ResponseCallback;

class LikeSuccessListener implements Response.Listener<LikeResult> {
	final AttentionAndFansRequest likeRequest;
	final ResponseCallback<LikeResult> callback;
	
	LikeSuccessListener(AttentionAndFansRequest likeRequest, ResponseCallback<LikeResult> callback) {
		this.likeRequest = likeRequest;
		this.callback = callback;
	}

	public void handleResponse(LikeResult response) {
		Log.i("AttentionAndFansRequest", "----->onResponse");
		// Cleared before onSuccess so the callback can post again on the same instance.
		likeRequest.inFlight = false;
		callback.onSuccess(response);
	}

	@Override
	public void onResponse(LikeResult response) {
		handleResponse(response);
	}
}
