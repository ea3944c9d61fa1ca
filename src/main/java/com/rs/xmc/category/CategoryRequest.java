/*
 * Sends one category query at a time: the ParamsCategory is serialized to JSON with Gson and
 * POSTed through VolleyHelper, and the paired listeners deliver the typed ResultCategory or an
 * error code. The package-private requesting flag is shared with those listeners, which clear it
 * when the call ends.
 */
package com.rs.xmc.category;

import android.net.Uri;
import android.util.Log;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.rs.xmc.gsonbean.ParamsCategory;
import com.rs.xmc.gsonbean.ResultCategory;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.network.VolleyHelper;

public class CategoryRequest {
    /**
     * Passed to VolleyHelper with every request; set only by the public constructor.
     */
    private String sessionKey;
    private Request request;
    /**
     * True from a send until a listener or cancel() clears it.
     */
    boolean requesting;

    /**
     * Private, so an instance can only be made with a session key.
     */
    private CategoryRequest() {
    }

    public CategoryRequest(String sessionKey) {
        this.sessionKey = sessionKey;
    }

    public void sendCategoryRequest(ParamsCategory category, ResponseCallback<ResultCategory> callback) {
        // While a call is pending, a second call only logs and never invokes its callback.
        if (!requesting) {
            requesting = true;
            String url = Uri.parse("http://server.example/").buildUpon()
                    .build().toString();
            Gson gson = new Gson();
            String requestBody = gson.toJson(category);

            request = VolleyHelper.getInstance().requestHttpWithTag(sessionKey,
                    Request.Method.POST, url,
                    null, null, ResultCategory.class, requestBody,
                    new CategoryResponseListener(this, callback),
                    new CategoryErrorListener(this, callback));
        } else {
            Log.i("CategoryRequest", "----->hasRequest, please wait or cancel this first");
        }
    }


    public void cancel() {
        // Volley delivers neither listener for a cancelled request, so the flag is reset here or
        // later sends would stay blocked; before any send this does nothing.
        if (request != null) {
            request.cancel();
            requesting = false;
        }
    }

}
