/*
 * Handles a successful user-post fetch: frees the UserAllPostRequest and forwards the parsed
 * reply. For an ok status it also writes the raw reply bytes to the path buildCachePath derives
 * from cacheKey, which the offline branch of fetchUserPosts reads back.
 */
package com.rs.xmc.api.request;

import com.android.volley.Response;
import com.rs.xmc.gsonbean.ResultGetUserPostAndReply;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.util.CacheHelper;
import com.rs.xmc.util.Logger;

class UserAllPostSuccessListener implements Response.Listener<ResultGetUserPostAndReply> {
	final UserAllPostRequest userPostRequest;
	final ResponseCallback<ResultGetUserPostAndReply> callback;
	/**
	 * The JSON request body, used as the cache key so online writes and offline reads for the same
	 * params agree.
	 */
	final String cacheKey;
	
	UserAllPostSuccessListener(UserAllPostRequest userPostRequest, ResponseCallback<ResultGetUserPostAndReply> callback, String cacheKey) {
		this.userPostRequest = userPostRequest;
		this.callback = callback;
		this.cacheKey = cacheKey;
	}
	
	public void handleResponse(ResultGetUserPostAndReply response) {
		Logger.info("UserAllPostRequest", "----->onResponse");
		userPostRequest.inFlight = false;
		callback.onSuccess(response);
		
		if (response != null && "ok".equalsIgnoreCase(response.status)) {
			String userPostDirectory = userPostRequest.buildCachePath(cacheKey);
			// fetchUserPosts overwrites this field on each accepted online call, so the bytes come
			// from whichever request is stored when onSuccess returns.
			byte[] jsonBytes = userPostRequest.request.getResponseData();
			CacheHelper.writeFile(userPostDirectory, jsonBytes);
		}
	}
	
	@Override
	public void onResponse(ResultGetUserPostAndReply response) {
		handleResponse(response);
	}
}
