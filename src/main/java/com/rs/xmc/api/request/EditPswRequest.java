package com.rs.xmc.api.request;

import android.net.Uri;
import android.util.Log;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.network.VolleyHelper;
import com.rs.xmc.gsonbean.ParamsEditPsw;
import com.rs.xmc.gsonbean.ResultEditPsw;

/**
 * 修改密码请求
 */
public class EditPswRequest {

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
    private EditPswRequest() {
    }

    /**
     * constructor with param tag
     *
     * @param tag tag string
     */
    public EditPswRequest(String tag) {
        this.tag = tag;
    }

    /**
     * Request edit password
     *
     * @param params   修改密码接口请求参数
     * @param callback 修改密码接口回调
     */
    public void editPassword(ParamsEditPsw params, ResponseCallback<ResultEditPsw> callback) {
        if (!requestInFlight) {
            requestInFlight = true;
            // build url
            String url = Uri.parse("http://server.example/").buildUpon().build().toString();
            // create params body json
            String paramsJson = new Gson().toJson(params);
            // make request
            request = VolleyHelper.getInstance().requestHttpWithTag(tag, Request.Method.POST, url, null, null,
                    ResultEditPsw.class, paramsJson, new EditPswListener(this, callback), new EditPswErrorListener(this, callback));
        } else {
            Log.i("EditPswRequest", "----->hasRequest, please wait or cancel this first");
        }
    }

    /**
     * cancel edit password request
     */
    public void cancel() {
        if (null != request) {
            request.cancel();
            requestInFlight = false;
        }
    }

}
