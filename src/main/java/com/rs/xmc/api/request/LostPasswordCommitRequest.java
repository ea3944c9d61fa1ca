package com.rs.xmc.api.request;

import android.net.Uri;
import android.util.Log;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.network.VolleyHelper;
import com.rs.xmc.gsonbean.LostPasswordCommitParams;
import com.rs.xmc.gsonbean.RequestStatus;

/**
 * 忘记密码确认请求
 */
public class LostPasswordCommitRequest {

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
    private LostPasswordCommitRequest() {
    }

    /**
     * constructor with param tag
     *
     * @param tag tag string
     */
    public LostPasswordCommitRequest(String tag) {
        this.tag = tag;
    }

    /**
     * commit lost password[用户忘记密码-确认提交]
     *
     * @param params   忘记密码-确认提交接口请求参数
     * @param callback 忘记密码-确认提交接口回调
     */
    public void commitLostPassword(LostPasswordCommitParams params, ResponseCallback<RequestStatus> callback) {

        if (!requestInFlight) {

            requestInFlight = true;
            // build url
            String url = Uri.parse("http://server.example/").buildUpon().build().toString();
            // create params body json
            String paramsJson = new Gson().toJson(params);
            // make request
            request = VolleyHelper.getInstance().requestHttpWithTag(tag, Request.Method.POST, url, null, null,
                    RequestStatus.class, paramsJson, new LostPasswordCommitListener(this, callback), new LostPasswordCommitErrorListener(this, callback));

        } else {
            Log.i("LostPswCommitRequest", "----->hasRequest, please wait or cancel this first");
        }

    }

    /**
     * cancel lost password commit request
     */
    public void cancel() {
        if (null != request) {
            request.cancel();
            requestInFlight = false;
        }
    }

}
