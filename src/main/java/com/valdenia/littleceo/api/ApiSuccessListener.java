/*
 * Adapts Volley's success callback to the app's ResponseCallback. It passes the parsed response
 * object to onSuccess as is, with no null or type check.
 */
package com.valdenia.littleceo.api;

import com.android.volley.Response;
import com.rs.xmc.network.ResponseCallback;

class ApiSuccessListener implements Response.Listener {
	final ApiRequest owner;
	final ResponseCallback callback;

	ApiSuccessListener(ApiRequest request, ResponseCallback callback) {
		this.owner = request;
		this.callback = callback;
	}

	@Override
	public void onResponse(Object response) {
		callback.onSuccess(response);
	}

}
