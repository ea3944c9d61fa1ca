/*
 * Sends one group search at a time as a JSON POST through VolleyHelper, with busy guarding against
 * overlapping calls. getSPByGroupSearch sets the flag, SpSearchResponseListener clears it on
 * success, and cancel clears it after cancelling the stored request.
 */
package com.rs.xmc.explore2;

import android.net.Uri;
import android.util.Log;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.rs.xmc.gsonbean.GetSPByDIOrSearchResult;
import com.rs.xmc.gsonbean.ParamsGetSPByGroupSearch;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.network.VolleyHelper;

public class SpSearchRequest {
    static final String tag = SpSearchRequest.class.getSimpleName();

    private String url;
    private Request request;
    /**
     * The flag is package-visible so SpSearchResponseListener can reset it. While it is true,
     * further getSPByGroupSearch calls only log and return.
     */
    boolean busy;

    private SpSearchRequest() {
    }

    public SpSearchRequest(String baseUrl) {
        url = baseUrl;
    }

    public synchronized void getSPByGroupSearch(ParamsGetSPByGroupSearch param, ResponseCallback<GetSPByDIOrSearchResult> responseCallback) {
        if (!busy) {
            busy = true;
            // The request address is built from a fixed string here, while the constructor's
            // baseUrl is passed as the first argument below.
            Uri.Builder builder = Uri.parse("http://app.backend.example/").buildUpon();
            String reqUrl = builder.build().toString();
            String body = new Gson().toJson(param);
            Log.i(tag, "getSPByGroupSearch----->body: " + body);
            request = VolleyHelper.getInstance().requestHttpWithTag(
                    url,
                    Request.Method.POST,
                    reqUrl,
                    null,
                    null,
                    GetSPByDIOrSearchResult.class,
                    body,
                    new SpSearchResponseListener(this, responseCallback),
                    new GroupSearchErrorListener(this, responseCallback));
        } else {
            Log.i(tag, "getSPByGroupSearch----->hasRequest, please wait or cancel this first");
        }
    }

    public void cancel() {
        // If no request was ever sent, cancel leaves busy unchanged.
        if (request != null) {
            request.cancel();
            busy = false;
        }
    }
}
