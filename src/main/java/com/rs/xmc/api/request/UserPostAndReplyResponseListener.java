/*
 * Volley success callback for a UserCheckRequest call that yields ResultGetUserPostAndReply: it
 * clears the owner's inFlight flag and forwards the result, whatever its status, to the
 * ResponseCallback, then writes the raw response bytes of owner.cardRequest to the path
 * owner.buildUserPostCachePath derives from cacheKey.
 */
package com.rs.xmc.api.request;

import com.android.volley.Response;
import com.rs.xmc.gsonbean.ResultGetUserPostAndReply;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.util.CacheHelper;
import com.rs.xmc.util.Logger;

class UserPostAndReplyResponseListener implements Response.Listener<ResultGetUserPostAndReply> {
    final UserCheckRequest owner;
    final ResponseCallback callback;
    /**
     * Turned into the cache path by the owner; the listener has no other use for it.
     */
    final String cacheKey;

    UserPostAndReplyResponseListener(UserCheckRequest owner, ResponseCallback callback, String cacheKey) {
        this.owner = owner;
        this.callback = callback;
        this.cacheKey = cacheKey;
    }

    public void handleUserPostAndReply(ResultGetUserPostAndReply result) {
        Logger.info("UserCheckRequest", "----->onResponse");
        owner.inFlight = false;

        callback.onSuccess(result);
        // only successful responses are cached
        if (result != null && "ok".equalsIgnoreCase(result.status)) {
            // The bytes come from owner.cardRequest's getResponseData, not from re-serializing the
            // result object.
            CacheHelper.writeFile(owner.buildUserPostCachePath(cacheKey), owner.cardRequest.getResponseData());
        }
    }

    @Override
    public void onResponse(ResultGetUserPostAndReply result) {
        handleUserPostAndReply(result);
    }
}
