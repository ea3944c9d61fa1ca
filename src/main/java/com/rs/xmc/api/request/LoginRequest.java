package com.rs.xmc.api.request;

import android.net.Uri;
import android.util.Log;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.network.VolleyHelper;
import com.rs.xmc.gsonbean.LoginRequestParams;
import com.rs.xmc.gsonbean.LoginRequestResult;

/**
 * login request
 */
public class LoginRequest {

    /**
     * request
     */
    private Request request;

    /**
     * tag
     */
    private String tag;

    /**
     * is request in flight
     * To keep from sending duplicate requests
     */
    boolean requestInFlight;

    /**
     * no params constructor
     */
    private LoginRequest() {
    }

    /**
     * constructor with param tag
     *
     * @param tag tag string
     */
    public LoginRequest(String tag) {
        this.tag = tag;
    }

    /**
     * sign in[用户登录]
     *
     * @param params   登录接口请求参数
     * @param callback 登录接口回调
     */
    public void login(LoginRequestParams params, ResponseCallback<LoginRequestResult> callback) {

        if (!requestInFlight) {

            requestInFlight = true;
            // build url
            String url = Uri.parse("http://server.example/").buildUpon().build().toString();
            // create params body json
            String paramsJson = new Gson().toJson(params);
            // make request
            request = VolleyHelper.getInstance().requestHttpWithTag(tag, Request.Method.POST, url, null,
                    null, LoginRequestResult.class, paramsJson, new LoginListener(this, callback),
                    new LoginErrorListener(this, callback));
        } else {
            Log.i("LoginRequest", "----->hasRequest, please wait or cancel this first");
        }

    }

    /**
     * cancel login request
     */
    public void cancel() {
        if (null != request) {
            request.cancel();
            requestInFlight = false;
        }
    }

}
