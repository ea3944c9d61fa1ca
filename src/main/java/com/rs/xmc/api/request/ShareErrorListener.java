/*
 * Handles a failed square-list fetch on ShareRequest: clears inFlight, then reports the reply's
 * HTTP status or 999 to the callback.
 */
package com.rs.xmc.api.request;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.rs.xmc.gsonbean.ResultSquare;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.util.Logger;

class ShareErrorListener implements Response.ErrorListener {
	final ShareRequest shareRequest;
	final ResponseCallback<ResultSquare> callback;
	
	ShareErrorListener(ShareRequest shareRequest, ResponseCallback<ResultSquare> callback) {
		this.shareRequest = shareRequest;
		this.callback = callback;
	}

	@Override
	public void onErrorResponse(VolleyError e) {
		Logger.error("ShareRequest", "----->onErrorResponse");
		// Reset before reporting, so a retry from inside onError is accepted.
		shareRequest.inFlight = false;
		
		if (e != null && e.networkResponse != null) {
			Logger.error("ShareRequest", "----->error: " + e.toString());
			callback.onError(e.networkResponse.statusCode);
		} else {
			callback.onError(999);
		}
	}
}
