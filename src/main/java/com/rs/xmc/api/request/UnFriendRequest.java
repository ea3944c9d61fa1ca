package com.rs.xmc.api.request;

import android.net.Uri;
import android.util.Log;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.network.VolleyHelper;
import com.rs.xmc.gsonbean.ParamsUnFriend;
import com.rs.xmc.gsonbean.ResultUnFriend;

/**
 * 解除屏蔽请求
 */
public class UnFriendRequest {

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
    private UnFriendRequest() {
    }

    /**
     * constructor with param tag
     *
     * @param tag tag string
     */
    public UnFriendRequest(String tag) {
        this.tag = tag;
    }

    /**
     * UnFriend
     *
     * @param params   编辑关系接口请求参数
     * @param callback 编辑关系接口回调
     */
    public void unFriend(ParamsUnFriend params, ResponseCallback<ResultUnFriend> callback) {

        if (!requestInFlight) {

            requestInFlight = true;
            // build url
            String url = Uri.parse("http://server.example/").buildUpon().build().toString();
            // create params body json
            String paramsJson = new Gson().toJson(params);
            // make request
            request = VolleyHelper.getInstance().requestHttpWithTag(tag, Request.Method.POST, url, null, null,
                    ResultUnFriend.class, paramsJson, new UnFriendListener(this, callback), new UnFriendErrorListener(this, callback));

        } else {
            Log.i("UserUnFriendRequest", "----->hasRequest, please wait or cancel this first");
        }

    }

    /**
     * cancel UnFriend request
     */
    public void cancel() {
        if (null != request) {
            request.cancel();
            requestInFlight = false;
        }
    }

}
