/*
 * Sends a respond-friend call as a POST whose body is the Gson JSON of ParamsRespondFriend,
 * allowing one outstanding request per instance. requesting is set here and cleared by
 * RespondFriendSuccessListener, RespondFriendErrorListener or cancel, and results reach the caller
 * only through the ResponseCallback.
 */
package com.rs.xmc.friend;

import android.net.Uri;
import android.util.Log;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.rs.xmc.gsonbean.ParamsRespondFriend;
import com.rs.xmc.gsonbean.ResultRespondFriend;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.network.VolleyHelper;

public class RespondFriendApi {
    static final String TAG = RespondFriendApi.class.getSimpleName();
    boolean requesting;
    private String requestTag;
    private Request request;

    private RespondFriendApi() {
    }


    public RespondFriendApi(String requestTag) {
        this.requestTag = requestTag;
    }


    public void respondFriend(final ParamsRespondFriend params, final ResponseCallback<ResultRespondFriend> callback) {
        // While requesting is true a new call is only logged, and its callback never fires.
        if (!requesting) {
            requesting = true;
            Uri.Builder builder = Uri.parse("http://app.example/").buildUpon();
            // The base URL is rebuilt unchanged, with no path or query added.
            String url = builder.build().toString();
            Gson gson = new Gson();
            String jsonParams = gson.toJson(params);

            request = VolleyHelper.getInstance().requestHttpWithTag(requestTag, Request.Method.POST
                    , url, null, null
                    , ResultRespondFriend.class, jsonParams
                    , new RespondFriendSuccessListener(this, callback)
                    , new RespondFriendErrorListener(this, callback));
        } else {
            Log.i(TAG, "----->hasRequest, please wait or cancel this first");
        }
    }

    public void cancel() {
        if (request != null) {
            request.cancel();
            // Volley delivers no callback for a cancelled request, so the flag is reset here; if
            // no request was ever made, cancel does nothing.
            requesting = false;
        }
    }

}
