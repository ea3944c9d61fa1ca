/*
 * Sends one lost-password verification as a POST of the params serialized to JSON. A busy flag
 * allows one call in flight per instance, and the two listener classes clear it and forward the
 * outcome to the callback.
 */
package com.rs.xmc.api.request;

import android.net.Uri;
import android.util.Log;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.network.VolleyHelper;
import com.rs.xmc.gsonbean.LostPasswordVerifyParams;
import com.rs.xmc.gsonbean.RequestStatus;

/**
 * 验证找回密码
 */
public class LostPasswordVerifyRequest {
    private String tag;

    private LostPasswordVerifyRequest(){}

    public LostPasswordVerifyRequest(String tag) {
        this.tag = tag;
    }

    /**
     * Set by verify and cleared by either listener or by cancel; while true, verify only logs and
     * drops the call.
     */
    boolean requesting;
    private Request request;


    public void verify(LostPasswordVerifyParams params, final ResponseCallback<RequestStatus> callback) {
        if (!requesting) {
            requesting = true;
            final String baseUrl = "https://app.example/";
            Uri uri = Uri.parse(baseUrl)
                    .buildUpon()
                    .build();
            String url = uri.toString();

            Gson gson = new Gson();
            String paramsJson = gson.toJson(params);

            // The returned request is kept so cancel can stop it; the tag travels with it.
            request = VolleyHelper.getInstance().requestHttpWithTag(tag, Request.Method.POST, url, null, null, RequestStatus.class,
                    paramsJson, new LostPasswordVerifyListener(this, callback), new LostPasswordVerifyErrorListener(this, callback));
        } else {
            Log.i("LostPswVerifyRequest", "----->hasRequest, please wait or cancel this first");
        }
    }

    /**
     * 取消上次的请求
     */
    public void cancel() {
        if (request != null) {
            request.cancel();//取消当前请求
            // A canceled Volley request delivers to neither listener, so the flag must be cleared
            // here.
            requesting = false;
        }
    }
}
