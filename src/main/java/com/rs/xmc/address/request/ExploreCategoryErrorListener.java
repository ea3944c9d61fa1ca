/*
 * Handles a failed explore-category call. It clears the ExploreCategoryRequest's inFlight flag and
 * then passes the HTTP status to the callback, using 999 when the VolleyError is null or has no
 * network response. For example, a 502 reply becomes onError(502).
 */
package com.rs.xmc.address.request;

import android.util.Log;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.rs.xmc.network.ResponseCallback;

class ExploreCategoryErrorListener implements ErrorListener {

	final ResponseCallback callback;
	final ExploreCategoryRequest request;
	

	ExploreCategoryErrorListener(ExploreCategoryRequest request, ResponseCallback callback) {
		this.request = request;
		this.callback = callback;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		Log.e(ExploreCategoryRequest.class.getSimpleName(), "----->onErrorResponse");
		// Reset before the callback, so a retry from onError is not refused as busy.
		request.inFlight = false;
		if(error != null && error.networkResponse != null) {
			Log.e(ExploreCategoryRequest.class.getSimpleName(), "----->error: " + error.toString());
			callback.onError(error.networkResponse.statusCode);
		}else{
			// 999: no HTTP status available
			callback.onError(999);
		}
	}
}
