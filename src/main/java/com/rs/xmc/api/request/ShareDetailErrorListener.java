/*
 * Handles a failed square-detail fetch on ShareRequest: clears its inFlight flag and reports a
 * code, logging through Logger rather than Log.
 */
package com.rs.xmc.api.request;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.rs.xmc.gsonbean.ResultSquareDetail;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.util.Logger;

class ShareDetailErrorListener implements Response.ErrorListener {
	final ShareRequest shareRequest;
	final ResponseCallback<ResultSquareDetail> callback;
	
	ShareDetailErrorListener(ShareRequest shareRequest, ResponseCallback<ResultSquareDetail> callback) {
		this.shareRequest = shareRequest;
		this.callback = callback;
	}

	@Override
	public void onErrorResponse(VolleyError e) {
		Logger.error("ShareRequest", "----->onErrorResponse");
		shareRequest.inFlight = false;
		
		// The status comes from the network reply when there is one, so a 403 gives onError(403);
		// otherwise the code is 999.
		if (e != null && e.networkResponse != null) {
			Logger.error("ShareRequest", "----->error: " + e.toString());
			callback.onError(e.networkResponse.statusCode);
		} else {
			callback.onError(999);
		}
	}
}
