package com.rs.xmc.api.request;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.rs.xmc.gsonbean.ResultGetUserPostAndReply;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.util.Logger;

/**
 * Error listener for the attention feed: clears the in-flight flag and reports the HTTP status,
 * or 999 without a response.
 */
class ShareAttentionErrorListener implements Response.ErrorListener {
	final ShareRequest shareRequest;
	final ResponseCallback<ResultGetUserPostAndReply> callback;

	ShareAttentionErrorListener(ShareRequest shareRequest, ResponseCallback<ResultGetUserPostAndReply> callback) {
		this.shareRequest = shareRequest;
		this.callback = callback;
	}

	@Override
	public void onErrorResponse(VolleyError e) {
		Logger.error("ShareRequest", "----->onErrorResponse");
		shareRequest.inFlight = false;
		if (e != null && e.networkResponse != null) {
			callback.onError(e.networkResponse.statusCode);
		} else {
			callback.onError(999);
		}
	}
}
