/*
 * Handles a failed unlike post: frees the shared AttentionAndFansRequest and reports either the
 * reply's HTTP status or 999 to the callback.
 */
package com.rs.xmc.api.request;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.rs.xmc.gsonbean.UnLikeResult;
import com.rs.xmc.network.ResponseCallback;

class UnLikeErrorListener implements Response.ErrorListener {
	final AttentionAndFansRequest unLikeRequest;
	final ResponseCallback<UnLikeResult> callback;
	
	UnLikeErrorListener(AttentionAndFansRequest unLikeRequest, ResponseCallback<UnLikeResult> callback) {
		this.unLikeRequest = unLikeRequest;
		this.callback = callback;
	}
	
	@Override
	public void onErrorResponse(VolleyError e) {
		Log.e("AttentionAndFansRequest", "----->onErrorResponse");
		unLikeRequest.inFlight = false;
		
		
		// Both the error and its networkResponse must be non-null for the status to be used; a 401
		// reply, for example, yields onError(401).
		if (e != null && e.networkResponse != null) {
			Log.e("AttentionAndFansRequest", "----->error: " + e.toString());
			callback.onError(e.networkResponse.statusCode);
		} else {
			callback.onError(999);
		}
	}
}
