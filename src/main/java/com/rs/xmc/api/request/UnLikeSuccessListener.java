/*
 * Handles a successful unlike post: clears the shared inFlight flag, then passes the UnLikeResult
 * to the callback.
 */
package com.rs.xmc.api.request;

import android.util.Log;

import com.android.volley.Response;
import com.rs.xmc.gsonbean.UnLikeResult;
import com.rs.xmc.network.ResponseCallback;

class UnLikeSuccessListener implements Response.Listener<UnLikeResult> {
	final AttentionAndFansRequest unLikeRequest;
	final ResponseCallback<UnLikeResult> callback;
	
	UnLikeSuccessListener(AttentionAndFansRequest unLikeRequest, ResponseCallback<UnLikeResult> callback) {
		this.unLikeRequest = unLikeRequest;
		this.callback = callback;
	}

	public void handleResponse(UnLikeResult response) {
		Log.i("AttentionAndFansRequest", "----->onResponse");
		// Reset first so onSuccess may start another follow, like or unlike on this instance.
		unLikeRequest.inFlight = false;
		callback.onSuccess(response);
	}

	@Override
	public void onResponse(UnLikeResult response) {
		handleResponse(response);
	}
}
