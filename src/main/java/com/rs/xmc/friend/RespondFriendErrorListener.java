/*
 * Handles a failed respond-friend call: it clears RespondFriendApi.requesting so a new call is
 * accepted, then calls onError with the HTTP status, or 999 when no response came back.
 */
package com.rs.xmc.friend;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.rs.xmc.network.ResponseCallback;

class RespondFriendErrorListener implements Response.ErrorListener {
    final ResponseCallback callback;
    final RespondFriendApi api;

    RespondFriendErrorListener(RespondFriendApi api, ResponseCallback callback) {
        this.api = api;
        this.callback = callback;
    }

    // Response.ErrorListener interface methods
    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e(RespondFriendApi.TAG, "----->onErrorResponse");
        api.requesting = false;
        // Both a null error and a missing networkResponse leave no status code to read, so 999 is
        // reported.
        if(error==null || error.networkResponse == null){
            callback.onError(999);
        }else{
            Log.e(RespondFriendApi.TAG, "----->error: " + error.toString());
            callback.onError(error.networkResponse.statusCode);
        }
    }
}
