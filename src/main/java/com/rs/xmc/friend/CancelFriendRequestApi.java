/*
 * Posts a cancel-friend-request call whose body is the Gson JSON of the params, with at most one
 * call outstanding per instance. The requesting flag is set when a call starts and cleared by the
 * matching success or error listener, or by cancel; results reach the caller only through the
 * ResponseCallback.
 */
package com.rs.xmc.friend;

import android.net.Uri;
import android.util.Log;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.rs.xmc.gsonbean.CancelFriendRequestResult;
import com.rs.xmc.gsonbean.ParamsCancelFriendRequest;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.network.VolleyHelper;

public class CancelFriendRequestApi {
    static final String TAG = CancelFriendRequestApi.class.getSimpleName();
    /**
     * Package-private so the two listeners can reset it when Volley answers.
     */
    boolean requesting;
    private String requestTag;
    private Request request;

    /**
     * Being private, this leaves only the tag constructor, so every instance is built with a
     * request tag to pass to VolleyHelper.
     */
    private CancelFriendRequestApi() {
    }


    public CancelFriendRequestApi(String requestTag) {
        this.requestTag = requestTag;
    }


    public void cancelFriendRequest(final ParamsCancelFriendRequest params, final ResponseCallback<CancelFriendRequestResult> callback) {
        // While a call is outstanding a new one is only logged and its callback never fires.
        if (!requesting) {
            requesting = true;
            //base url
            Uri.Builder builder = Uri.parse("http://app.example/").buildUpon();
            // Rebuilding the parsed base URL adds no path or query, so every call goes to that
            // same address.
            String url = builder.build().toString();
            Gson gson = new Gson();
            String jsonParams = gson.toJson(params);
            Log.i(TAG, "cancelFriendRequest----->body: " + jsonParams);
            request = VolleyHelper.getInstance().requestHttpWithTag(requestTag, Request.Method.POST
                    , url, null, null
                    , CancelFriendRequestResult.class, jsonParams
                    , new CancelFriendRequestSuccessListener(this, callback)
                    , new CancelFriendRequestErrorListener(this, callback));
        } else {
            Log.i(TAG, "cancelFriendRequest----->hasRequest, please wait or cancel this first");
        }
    }


    public void cancel() {
        if (request != null) {
            request.cancel();
            // Volley delivers no callback for a cancelled request, so requesting is reset here;
            // without it every later call would only be logged.
            requesting = false;
        }
    }

}
