package com.rs.xmc.api.request;

import android.net.Uri;
import android.util.Log;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.network.VolleyHelper;
import com.rs.xmc.gsonbean.ParamsEditUser;
import com.rs.xmc.gsonbean.ResultEditUser;

/**
 * edit information request
 */
public class EditInformationRequest {

    /**
     * request
     */
    private Request request;

    /**
     * is request in flight
     * To keep from sending duplicate requests
     */
    boolean requestInFlight;

    /**
     * edit information
     *
     * @param params   修改个人信息接口请求参数
     * @param callback 修改个人信息接口回调
     */
    public void editInformation(ParamsEditUser params, ResponseCallback<ResultEditUser> callback) {
        if (!requestInFlight) {
            requestInFlight = true;
            // build url
            String url = Uri.parse("http://server.example/").buildUpon().build().toString();
            // create params body json
            String paramsJson = new Gson().toJson(params);
            Log.i("EditInformationRequest", "----->body: " + paramsJson);
            // make request
            request = VolleyHelper.getInstance().requestHttp(Request.Method.POST, url, null, null,
                    ResultEditUser.class, paramsJson, new EditInformationListener(this, callback), new EditInformationErrorListener(this, callback));
        } else {
            Log.i("EditInformationRequest", "----->hasRequest, please wait or cancel this first");
        }
    }

}
