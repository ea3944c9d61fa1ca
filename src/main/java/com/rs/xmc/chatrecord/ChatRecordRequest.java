/*
 * Fetches chat records one request at a time: the ParamsGetChatRecordBean is serialized with Gson,
 * logged and POSTed through VolleyHelper. ChatRecordResponseListener and ChatRecordErrorListener
 * deliver the GetChatRecordResult or an error code, and both share the package-private requesting
 * flag, clearing it when the call completes.
 */
package com.rs.xmc.chatrecord;

import android.net.Uri;
import android.util.Log;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.rs.xmc.gsonbean.GetChatRecordResult;
import com.rs.xmc.gsonbean.ParamsGetChatRecordBean;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.network.VolleyHelper;

public class ChatRecordRequest {
    /**
     * Log tag also used by the two listeners of this package.
     */
    static final String TAG = ChatRecordRequest.class.getSimpleName();

    private String sessionKey;

    private Request request;

    /**
     * Set at send and cleared by either listener; while set, new calls are ignored.
     */
    boolean requesting;

    /**
     * Private to force construction with a session key.
     */
    private ChatRecordRequest() {
    }

    public ChatRecordRequest(String sessionKey) {
        this.sessionKey = sessionKey;
    }

    public void requestChatRecord(ParamsGetChatRecordBean params, int httpMethod, ResponseCallback<GetChatRecordResult> callback) {
        // A call made while another is pending only logs and its callback is never reached.
        if (!requesting) {
            requesting = true;
            String url = Uri.parse("http://server.example/").buildUpon()
                    .build().toString();

            Gson gson = new Gson();
            String requestBody = gson.toJson(params);
            // The full JSON body goes to the info log.
            Log.i(TAG, "----->body: " + requestBody);

            // the request is always sent as POST, whatever httpMethod says
            request = VolleyHelper.getInstance().requestHttpWithTag(sessionKey,
                    Request.Method.POST, url,
                    null, null, GetChatRecordResult.class, requestBody,
                    new ChatRecordResponseListener(this, callback),
                    new ChatRecordErrorListener(this, callback));
        } else {
            Log.i(TAG, "----->hasRequest, please wait or cancel this first");
        }
    }
}
