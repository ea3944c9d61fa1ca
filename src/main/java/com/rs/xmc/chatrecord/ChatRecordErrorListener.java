/*
 * Handles a failed chat-record request: it clears the owning ChatRecordRequest's requesting flag,
 * then turns the Volley error into a numeric code for the ResponseCallback.
 */
package com.rs.xmc.chatrecord;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.rs.xmc.gsonbean.GetChatRecordResult;
import com.rs.xmc.network.ResponseCallback;

class ChatRecordErrorListener implements Response.ErrorListener {

    final ChatRecordRequest owner;
    final ResponseCallback<GetChatRecordResult> callback;

    ChatRecordErrorListener(ChatRecordRequest owner, ResponseCallback<GetChatRecordResult> callback) {
        this.owner = owner;
        this.callback = callback;
    }


    @Override
    public void onErrorResponse(VolleyError volleyError) {
        Log.e(ChatRecordRequest.TAG, "----->onErrorResponse");
        // Done first so the callback can start a new requestChatRecord right away.
        owner.requesting = false;
        // An HTTP reply passes its status code, e.g. 401 becomes onError(401); no reply at all, as
        // on a timeout, becomes 999.
        if (volleyError != null && volleyError.networkResponse != null) {
            Log.e(ChatRecordRequest.TAG, "----->error: " + volleyError.toString());
            callback.onError(volleyError.networkResponse.statusCode);
        } else {
            callback.onError(999);
        }
    }
}
