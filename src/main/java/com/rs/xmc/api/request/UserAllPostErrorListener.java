/*
 * Handles a failed user-post fetch: clears inFlight on the UserAllPostRequest and reports a code.
 * It does not read the cache; that happens only when fetchUserPosts finds no network.
 */
package com.rs.xmc.api.request;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.rs.xmc.gsonbean.ResultGetUserPostAndReply;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.util.Logger;

class UserAllPostErrorListener implements Response.ErrorListener {
	final UserAllPostRequest userPostRequest;
	final ResponseCallback<ResultGetUserPostAndReply> callback;
	
	UserAllPostErrorListener(UserAllPostRequest userPostRequest, ResponseCallback<ResultGetUserPostAndReply> callback) {
		this.userPostRequest = userPostRequest;
		this.callback = callback;
	}

	@Override
	public void onErrorResponse(VolleyError e) {
		Logger.error("UserAllPostRequest", "----->onErrorResponse");
		userPostRequest.inFlight = false;

		// A status such as 500 is passed on from a network reply; anything else gives 999.
		if (e != null && e.networkResponse != null) {
			Logger.error("UserAllPostRequest", "----->error: " + e.toString());
			callback.onError(e.networkResponse.statusCode);
		} else {
			callback.onError(999);
		}
	}
}
