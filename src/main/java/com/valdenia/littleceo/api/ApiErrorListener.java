/*
 * Adapts a Volley error to the app's ResponseCallback by reporting a status code through onError.
 */
package com.valdenia.littleceo.api;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.rs.xmc.network.ResponseCallback;

class ApiErrorListener implements Response.ErrorListener {
	final ApiRequest owner;
	final ResponseCallback callback;

	ApiErrorListener(ApiRequest request, ResponseCallback callback) {
		this.owner = request;
		this.callback = callback;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		// Without a network response, for example on a timeout, the code 999 is passed in place of
		// an HTTP status.
		if (error != null && error.networkResponse != null)
			callback.onError(error.networkResponse.statusCode);
		else
			callback.onError(999);
	}

}
