/*
 * Handles a failed like post: frees the shared AttentionAndFansRequest, which unblocks follow and
 * unlike too, then reports a code to the callback.
 */
package com.rs.xmc.api.request;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.rs.xmc.gsonbean.LikeResult;
import com.rs.xmc.network.ResponseCallback;

class LikeErrorListener implements Response.ErrorListener {
	final AttentionAndFansRequest likeRequest;
	final ResponseCallback<LikeResult> callback;
	
	LikeErrorListener(AttentionAndFansRequest likeRequest, ResponseCallback<LikeResult> callback) {
		this.likeRequest = likeRequest;
		this.callback = callback;
	}

	@Override
	public void onErrorResponse(VolleyError e) {
		Log.e("AttentionAndFansRequest", "----->onErrorResponse");
		likeRequest.inFlight = false;

		// A null error, or one with no network reply, maps to 999; otherwise the reply's status,
		// such as 500, is passed on.
		if (e != null && e.networkResponse != null) {
			Log.e("AttentionAndFansRequest", "----->error: " + e.toString());
			callback.onError(e.networkResponse.statusCode);
		} else {
			callback.onError(999);
		}
	}
}
