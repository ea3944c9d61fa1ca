/*
 * Handles a failed cancel-friend-request call: it clears CancelFriendRequestApi.requesting, then
 * calls onError with the HTTP status code of the reply, or with 999 when Volley produced no HTTP
 * response.
 */
package com.rs.xmc.friend;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.rs.xmc.network.ResponseCallback;

class CancelFriendRequestErrorListener implements Response.ErrorListener {
    final ResponseCallback callback;
    final CancelFriendRequestApi api;

    CancelFriendRequestErrorListener(CancelFriendRequestApi api, ResponseCallback callback) {
        this.api = api;
        this.callback = callback;
    }

    // Response.ErrorListener interface methods
    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e(CancelFriendRequestApi.TAG, "cancelFriendRequest----->onErrorResponse");
        api.requesting = false;
        // Without an error object or a networkResponse there is no status code, so 999 stands in
        // for it.
        if(error==null || error.networkResponse == null){
            callback.onError(999);
        }else{
            Log.e(CancelFriendRequestApi.TAG, "cancelFriendRequest----->error: " + error.toString());
            // For example, a 500 reply reaches onError as 500.
            callback.onError(error.networkResponse.statusCode);
        }
    }
}
