package com.rs.xmc.api.request;

import com.android.volley.Response;
import com.rs.xmc.gsonbean.ResultGetUserPostAndReply;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.util.CacheHelper;
import com.rs.xmc.util.Logger;

/**
 * Volley success listener for the attention feed. It clears the in-flight flag, hands the result
 * on and caches the raw bytes of an "ok" answer.
 */
class ShareAttentionSuccessListener implements Response.Listener<ResultGetUserPostAndReply> {
	final ShareRequest shareRequest;
	final ResponseCallback<ResultGetUserPostAndReply> callback;
	final String cacheKey;

	ShareAttentionSuccessListener(ShareRequest shareRequest, ResponseCallback<ResultGetUserPostAndReply> callback, String cacheKey) {
		this.shareRequest = shareRequest;
		this.callback = callback;
		this.cacheKey = cacheKey;
	}

	@Override
	public void onResponse(ResultGetUserPostAndReply response) {
		Logger.info("ShareRequest", "----->onResponse");
		shareRequest.inFlight = false;
		callback.onSuccess(response);
		if (response != null && "ok".equalsIgnoreCase(response.status)) {
			CacheHelper.writeFile(shareRequest.buildAttentionCachePath(cacheKey),
					shareRequest.attentionRequest.getResponseData());
		}
	}
}
