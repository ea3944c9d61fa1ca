/*
 * Requests the list of friend requests by POSTing the Gson JSON of ParamsFriendRequestList, with
 * one outstanding call per instance. requesting is set when a call starts and cleared by
 * FriendRequestListSuccessListener, FriendRequestListErrorListener or cancel; the caller learns
 * the outcome only through the ResponseCallback.
 */
package com.rs.xmc.friend;

import android.net.Uri;
import android.util.Log;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.rs.xmc.gsonbean.ListFriendRequestResult;
import com.rs.xmc.gsonbean.ParamsFriendRequestList;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.network.VolleyHelper;

public class FriendRequestListApi {
    static final String TAG = FriendRequestListApi.class.getSimpleName();
    /**
     * Package-private so the listeners can reset it once Volley answers.
     */
    boolean requesting;
    private String requestTag;
    private Request request;

    private FriendRequestListApi() {
    }


    public FriendRequestListApi(String requestTag) {
        this.requestTag = requestTag;
    }


    public void getFriendRequestList(final ParamsFriendRequestList params, final ResponseCallback<ListFriendRequestResult> callback) {
        // A second call while one is outstanding is only logged; its callback is never invoked.
        if (!requesting) {
            requesting = true;
            //base url
            Uri.Builder builder = Uri.parse("http://app.example/").buildUpon();
            // Rebuilding the parsed base URL adds no path or query, so every call goes to that
            // same address.
            String url = builder.build().toString();
            Gson gson = new Gson();
            String jsonParams = gson.toJson(params);
            // The whole serialized body is written to the log before sending.
            Log.i(TAG, "getFriendRequestList----->body: " + jsonParams);
            request = VolleyHelper.getInstance().requestHttpWithTag(requestTag, Request.Method.POST
                    , url, null, null
                    , ListFriendRequestResult.class, jsonParams
                    , new FriendRequestListSuccessListener(this, callback)
                    , new FriendRequestListErrorListener(this, callback));
        } else {
            Log.i(TAG, "getFriendRequestList----->hasRequest, please wait or cancel this first");
        }
    }


    public void cancel() {
        if (request != null) {
            request.cancel();
            // Volley delivers nothing for a cancelled request, so requesting is reset here or
            // later calls would stay blocked.
            requesting = false;
        }
    }

}
