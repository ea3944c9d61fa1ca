/*
 * Handles a successful square-detail fetch in three steps. It frees the ShareRequest and gives the
 * callback the parsed result. Then, for an ok status, it stores the raw reply bytes in a cache
 * file named from cacheKey.
 */
package com.rs.xmc.api.request;

import com.android.volley.Response;
import com.rs.xmc.gsonbean.ResultSquareDetail;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.util.CacheHelper;
import com.rs.xmc.util.Logger;

class ShareDetailSuccessListener implements Response.Listener<ResultSquareDetail> {
	final ShareRequest shareRequest;
	final ResponseCallback<ResultSquareDetail> callback;
	/**
	 * Key that the owning ShareRequest turns into a file path when the reply is cached.
	 */
	final String cacheKey;
	
	ShareDetailSuccessListener(ShareRequest shareRequest, ResponseCallback<ResultSquareDetail> callback, String cacheKey) {
		this.shareRequest = shareRequest;
		this.callback = callback;
		this.cacheKey = cacheKey;
	}
	
	public void handleResponse(ResultSquareDetail response) {
		Logger.info("ShareRequest", "----->onResponse");
		shareRequest.inFlight = false;
		callback.onSuccess(response);
		
		// Only a non-null reply whose status equals ok in any letter case, such as OK, is cached;
		// the callback has already run for every reply.
		if (response != null && "ok".equalsIgnoreCase(response.status)) {
			String replysCache = shareRequest.buildSquareDetailCachePath(cacheKey);
			byte[] jsonBytes = shareRequest.squareDetailRequest.getResponseData();
			CacheHelper.writeFile(replysCache, jsonBytes);
		}
	}

	@Override
	public void onResponse(ResultSquareDetail response) {
		handleResponse(response);
	}
}
