/*
 * Submits a deal resource one request at a time: the ParamsAddDealResource is turned into JSON
 * with Gson and POSTed through VolleyHelper, and a response and an error listener, each given this
 * instance, deliver a CommonResult or a failure. The requesting flag guards against overlapping
 * sends, and cancel() aborts the pending request and clears that flag.
 */
package com.rs.xmc.explore2;

import android.net.Uri;
import android.util.Log;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.rs.xmc.gsonbean.CommonResult;
import com.rs.xmc.gsonbean.ParamsAddDealResource;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.network.VolleyHelper;

public class AddDealResourceRequest {
    static final String TAG = AddDealResourceRequest.class.getSimpleName();
    private String sessionKey;
    private Request request;
    /**
     * True between a send and its completion or cancel; package-private so the listeners can reach
     * it.
     */
    boolean requesting;

    /**
     * Private, so every instance carries a session key.
     */
    private AddDealResourceRequest() {
    }

    public AddDealResourceRequest(String sessionKey) {
        this.sessionKey = sessionKey;
    }

    /**
     * Being synchronized makes the check and set of requesting atomic for threads calling this
     * method on one instance, so only one of two simultaneous calls sends.
     */
    public synchronized void requestAddDealResource(ParamsAddDealResource params, ResponseCallback<CommonResult> callback) {
        // A call made while one is pending only logs; its callback is not invoked.
        if (!requesting) {
            requesting = true;
            String url = Uri.parse("http://server.example/").buildUpon()
                    .build().toString();

            Gson gson = new Gson();
            String requestBody = gson.toJson(params);
            Log.i(TAG, "addDealResource----->body: " + requestBody);

            request = VolleyHelper.getInstance().requestHttpWithTag(sessionKey,
                    Request.Method.POST, url,
                    null, null, CommonResult.class, requestBody,
                    new AddDealResourceResponseListener(this, callback),
                    new AddDealResourceErrorListener(this, callback));
        } else {
            Log.i(TAG, "addDealResource----->hasRequest, please wait or cancel this first");
        }
    }

    public void cancel() {
        // Volley delivers neither listener after cancel, so the flag is reset here; with no
        // request sent yet the call does nothing.
        if (request != null) {
            request.cancel();
            requesting = false;
        }
    }

}
