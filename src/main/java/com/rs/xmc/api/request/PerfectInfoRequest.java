/*
 * Sends the profile details as a JSON POST, at most one at a time per instance: send sets
 * requestInFlight, and PerfectInfoListener or PerfectInfoErrorListener clears it when Volley
 * answers.
 */
package com.rs.xmc.api.request;

import android.net.Uri;
import android.util.Log;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.network.VolleyHelper;
import com.rs.xmc.gsonbean.PerfectInformationParams;
import com.rs.xmc.gsonbean.PerfectInformationRequestResult;

/**
 * 注册: 完善资料并创建用户请求
 */
public class PerfectInfoRequest {

    private Request request;

    private String tag;

    /**
     * is request in flight
     * To keep from sending duplicate requests
     */
    boolean requestInFlight;

    public PerfectInfoRequest(String tag) {
        this.tag = tag;
    }

    public void send(PerfectInformationParams params, ResponseCallback<PerfectInformationRequestResult> callback) {

        // While a request is pending, a second send is dropped with only a log line, and its
        // callback is never called.
        if (!requestInFlight) {

            requestInFlight = true;
            String url = Uri.parse("http://server.example/").buildUpon().build().toString();
            // Gson serializes the whole params object into the POST body; the URL carries no
            // query.
            String paramsJson = new Gson().toJson(params);
            request = VolleyHelper.getInstance().requestHttpWithTag(tag, Request.Method.POST, url, null, null,
                    PerfectInformationRequestResult.class, paramsJson, new PerfectInfoListener(this, callback), new PerfectInfoErrorListener(this, callback));

        } else {
            Log.i("PerfectInfoRequest", "----->hasRequest, please wait or cancel this first");
        }

    }
}
