package com.rs.xmc.api.request;

import android.net.Uri;
import android.util.Log;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.network.VolleyHelper;
import com.rs.xmc.gsonbean.LostPasswordRequestParams;
import com.rs.xmc.gsonbean.RequestStatus;

/**
 * 忘记密码请求
 */
public class LostPasswordRequest {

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
    private LostPasswordRequest() {
    }

    /**
     * constructor with param tag
     *
     * @param tag tag string
     */
    public LostPasswordRequest(String tag) {
        this.tag = tag;
    }

    /**
     * lost password[用户忘记密码]
     *
     * @param params   忘记密码接口请求参数
     * @param callback 忘记密码接口回调
     */
    public void requestLostPassword(LostPasswordRequestParams params, ResponseCallback<RequestStatus> callback) {

        if (!requestInFlight) {

            requestInFlight = true;
            // build url
            String url = Uri.parse("http://server.example/").buildUpon().build().toString();
            // create params body json
            String paramsJson = new Gson().toJson(params);
            // make request
            request = VolleyHelper.getInstance().requestHttpWithTag(tag, Request.Method.POST, url, null, null,
                    RequestStatus.class, paramsJson, new LostPasswordListener(this, callback), new LostPasswordErrorListener(this, callback));

        } else {
            Log.i("LostPasswordRequest", "----->hasRequest, please wait or cancel this first");
        }

    }

    /**
     * cancel lost password request
     */
    public void cancel() {
        if (null != request) {
            request.cancel();
            requestInFlight = false;
        }
    }

}
