package com.rs.xmc.api.request;

import android.net.Uri;
import android.util.Log;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.network.VolleyHelper;
import com.rs.xmc.gsonbean.ParamsEditProfile;
import com.rs.xmc.gsonbean.ResultEditProfile;

/**
 * 修改个人主页信息请求
 */
public class EditProfileRequest {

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
    private EditProfileRequest() {
    }

    /**
     * constructor with param tag
     *
     * @param tag tag string
     */
    public EditProfileRequest(String tag) {
        this.tag = tag;
    }

    /**
     * Request edit profile
     *
     * @param params   修改个人主页接口请求参数
     * @param callback 修改个人主页接口回调
     */
    public void editProfile(ParamsEditProfile params, ResponseCallback<ResultEditProfile> callback) {

        if (!requestInFlight) {

            requestInFlight = true;
            // build url
            String url = Uri.parse("http://server.example/").buildUpon().build().toString();
            // create params body json
            String paramsJson = new Gson().toJson(params);
            // make request
            request = VolleyHelper.getInstance().requestHttpWithTag(tag, Request.Method.POST, url, null, null,
                    ResultEditProfile.class, paramsJson, new EditProfileListener(this, callback), new EditProfileErrorListener(this, callback));

        } else {
            Log.i("EditProfileRequest", "----->hasRequest, please wait or cancel this first");
        }

    }

    /**
     * cancel edit profile request
     */
    public void cancel() {
        if (null != request) {
            request.cancel();
            requestInFlight = false;
        }
    }

}
