/*
 * Fetches the friend list by POSTing the Gson JSON of ParamsFriendList, allowing one outstanding
 * request per instance. requesting is set here and cleared by FriendListSuccessListener,
 * FriendListErrorListener or cancel, and the outcome reaches the caller only through the
 * ResponseCallback.
 */
package com.rs.xmc.friend;

import android.net.Uri;
import android.util.Log;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.rs.xmc.gsonbean.ParamsFriendList;
import com.rs.xmc.gsonbean.ResultFriendList;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.network.VolleyHelper;

public class FriendListApi {
    static final String TAG = FriendListApi.class.getSimpleName();
    boolean requesting;
    private String requestTag;
    private Request request;

    private FriendListApi() {
    }


    public FriendListApi(String requestTag) {
        this.requestTag = requestTag;
    }


    public void getFriendList(final ParamsFriendList params, final ResponseCallback<ResultFriendList> callback) {
        // While requesting is true a new call is logged and dropped, and its callback never fires.
        if (!requesting) {
            requesting = true;
            //base url
            Uri.Builder builder = Uri.parse("http://app.example/").buildUpon();
            // The base URL is rebuilt unchanged, with no path or query added.
            String url = builder.build().toString();
            Gson gson = new Gson();
            String jsonParams = gson.toJson(params);

            request = VolleyHelper.getInstance().requestHttpWithTag(requestTag, Request.Method.POST
                    , url, null, null
                    , ResultFriendList.class, jsonParams
                    , new FriendListSuccessListener(this, callback)
                    , new FriendListErrorListener(this, callback));
        } else {
            Log.i(TAG, "getFriendList----->hasRequest, please wait or cancel this first");
        }
    }


    public void cancel() {
        if (request != null) {
            // Cancelled Volley requests get no callback, so clearing requesting here is what lets
            // getFriendList run again; if no request was ever made this does nothing.
            request.cancel();
            requesting = false;
        }
    }

}
