/*
 * Handles a successful square-list fetch: clears the ShareRequest flag and forwards the parsed
 * ResultSquare. For an ok status it also caches the raw reply under a path built from cacheKey.
 */
package com.rs.xmc.api.request;

import com.android.volley.Response;
import com.rs.xmc.gsonbean.ResultSquare;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.util.CacheHelper;
import com.rs.xmc.util.Logger;

class ShareSuccessListener implements Response.Listener<ResultSquare> {
	final ShareRequest shareRequest;
	final ResponseCallback<ResultSquare> callback;
	final String cacheKey;
	
	ShareSuccessListener(ShareRequest shareRequest, ResponseCallback<ResultSquare> callback, String cacheKey) {
		this.shareRequest = shareRequest;
		this.callback = callback;
		this.cacheKey = cacheKey;
	}
	
	public void handleResponse(ResultSquare response) {
		Logger.info("ShareRequest", "----->onResponse");
		shareRequest.inFlight = false;
		callback.onSuccess(response);
		
		// The bytes are taken from squareRequest only after onSuccess returns, and a status like
		// Ok or OK also counts; a null reply skips the write.
		if (response != null && "ok".equalsIgnoreCase(response.status)) {
			String replysCache = shareRequest.buildSquareCachePath(cacheKey);
			byte[] jsonBytes = shareRequest.squareRequest.getResponseData();
			CacheHelper.writeFile(replysCache, jsonBytes);
		}
	}
	
	@Override
	public void onResponse(ResultSquare response) {
		handleResponse(response);
	}
}
