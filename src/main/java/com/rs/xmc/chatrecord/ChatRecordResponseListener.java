/*
 * Delivers a successful chat-record result: it clears the owner's requesting flag so another
 * request can be sent, then passes the parsed GetChatRecordResult to the callback.
 */
package com.rs.xmc.chatrecord;

import android.util.Log;

import com.android.volley.Response;
import com.rs.xmc.gsonbean.GetChatRecordResult;
import com.rs.xmc.network.ResponseCallback;

class ChatRecordResponseListener implements Response.Listener<GetChatRecordResult> {

    final ChatRecordRequest owner;
    final ResponseCallback<GetChatRecordResult> callback;

    ChatRecordResponseListener(ChatRecordRequest owner, ResponseCallback<GetChatRecordResult> callback) {
        this.owner = owner;
        this.callback = callback;
    }

    public void handleResult(GetChatRecordResult result) {
        Log.i(ChatRecordRequest.TAG, "----->onResponse");
        // Order matters: clearing first lets onSuccess issue the next request without it being
        // ignored.
        owner.requesting = false;
        callback.onSuccess(result);
    }


    @Override
    public void onResponse(GetChatRecordResult result) {
        handleResult(result);
    }

}
