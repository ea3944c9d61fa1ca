/*
 * Posts RegisterSecondParams as JSON and returns a RequestStatus; requestInFlight stays set from
 * send until RegisterSecondListener or RegisterSecondErrorListener clears it.
 */
package com.rs.xmc.api.request;

import android.net.Uri;
import android.util.Log;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.network.VolleyHelper;
import com.rs.xmc.gsonbean.RegisterSecondParams;
import com.rs.xmc.gsonbean.RequestStatus;

/**
 * 注册: 校验验证码请求
 */
public class RegisterSecondRequest {

    private Request request;

    private String tag;

    /**
     * is request in flight
     * To keep from sending duplicate requests
     */
    boolean requestInFlight;

    public RegisterSecondRequest(String tag) {
        this.tag = tag;
    }

    public void send(RegisterSecondParams params, ResponseCallback<RequestStatus> callback) {

        // A call made while a request is pending only writes a log line; the caller's callback is
        // never invoked for it.
        if (!requestInFlight) {

            requestInFlight = true;
            // The URI builder adds no query, so all data goes in the Gson-serialized body.
            String url = Uri.parse("http://server.example/").buildUpon().build().toString();
            String paramsJson = new Gson().toJson(params);
            request = VolleyHelper.getInstance().requestHttpWithTag(tag, Request.Method.POST, url, null, null,
                    RequestStatus.class, paramsJson, new RegisterSecondListener(this, callback), new RegisterSecondErrorListener(this, callback));

        } else {
            Log.i("RegisterSecondRequest", "----->hasRequest, please wait or cancel this first");
        }

    }
}
