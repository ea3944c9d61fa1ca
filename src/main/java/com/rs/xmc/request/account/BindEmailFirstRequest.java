/*
 * Posts a BindEmailFirstRequestParams object, serialized to JSON with Gson, through VolleyHelper
 * and routes the RequestStatus reply or failure to the caller's callback through the paired
 * listeners, allowing one call in flight per instance.
 */
package com.rs.xmc.request.account;

import android.net.Uri;
import android.util.Log;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.rs.xmc.gsonbean.BindEmailFirstRequestParams;
import com.rs.xmc.gsonbean.RequestStatus;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.network.VolleyHelper;

public class BindEmailFirstRequest extends Object {

    /**
     * True from send until a reply, an error or cancel; package-private so the listeners can clear
     * it.
     */
    boolean requesting;
    private Request request;
    private String tag;

    private BindEmailFirstRequest(){}

    public BindEmailFirstRequest(String tag) {
        this.tag = tag;
    }

    public void send(BindEmailFirstRequestParams params, ResponseCallback<RequestStatus> callback) {
        if (!requesting) {
            requesting = true;
            String url_ = "http://backend.example/";
            String url = Uri.parse(url_).buildUpon().build().toString();
            Gson json = new Gson();
            String jsonOwner = json.toJson(params);
            request = VolleyHelper.getInstance().requestHttpWithTag(tag, Request.Method.POST, url,
                    null, null, RequestStatus.class, jsonOwner,
                    new BindEmailFirstResponseListener(this, callback),
                    new BindEmailFirstErrorListener(this, callback));
        } else {
            // A send made while one is in flight is only logged; its callback is never called.
            Log.i("BindEmailFirstRequest", "----->hasRequest, please wait or cancel this first");
        }
    }

    /**
     * Before any send this does nothing; afterwards it cancels the last request and clears the
     * flag.
     */
    public void cancel() {
        if (request != null) {
            request.cancel();
            requesting = false;
        }
    }
}
