/*
 * Volley request that sends a string body, parses the reply into the given class with Gson and
 * hands it to the listener. Session headers are added to each send and saved from each reply.
 * Before parsing into the target class, the reply is checked for common error codes 701, 702 and
 * 703, which broadcast an app-wide action. On 701 the request is also handed to VolleyHelper's
 * pending list.
 */
package com.rs.xmc.network;

import android.content.Intent;
import android.text.TextUtils;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.rs.xmc.App;
import com.rs.xmc.error.ErrorMessages;
import com.rs.xmc.gsonbean.ResultCommonError;
import com.rs.xmc.util.Logger;
import com.rs.xmc.util.ToastUtils;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

/**
 * Request whose JSON response is parsed with Gson
 */
public class GsonRequest<T> extends Request<T> {
    /**
     * Default body type, used when the constructor gets a null or empty content type.
     */
    private static final String contentType =
            String.format("application/json; charset=%s", "UTF-8");

    /**
     * Replaced by a caller-supplied map when one is given; whichever map is held is passed to the
     * session manager on each getHeaders call.
     */
    private Map<String, String> headers = new HashMap<String, String>();
    private String bodyContentType = contentType;

    // Per-request Gson parser
    private Gson gson = new Gson();

    private Class<T> clazz;
    private final Response.Listener<T> listener;
    /**
     * Raw reply bytes, kept only when the reply has none of the three common error codes; null
     * before the first parse.
     */
    private byte[] responseData;
    private final String requestBody;

    public byte[] getResponseData() {
        return responseData;
    }

    /**
     * @param method        the HTTP method to use
     * @param url           URL to fetch the string at
     * @param headers       Map of request headers
     * @param listener      Listener to receive the JSON response
     * @param errorListener Error listener, or null to ignore errors
     */
    public GsonRequest(int method, String url, Map<String, String> headers, String bodyContentType, Class<T> clazz, String requestBody,
                       Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.clazz = clazz;
        this.listener = listener;
        this.requestBody = requestBody;

        // Kept as given, not copied.
        if (headers != null) this.headers = headers;
        if (!TextUtils.isEmpty(bodyContentType)) this.bodyContentType = bodyContentType;
    }

    @Override
    public void deliverError(VolleyError error) {
        ToastUtils.showToast(App.getContext(), ErrorMessages.getErrorMessage(error, App.getInstance()));
        super.deliverError(error);
    }

    @Override
    protected void deliverResponse(T response) {
        listener.onResponse(response);
    }

    @Override
    public byte[] getBody() {
        byte[] body = null;
        try {
            // A null body string sends no body. If encoding fails, the error is logged and null is
            // returned as well.
            body = requestBody == null ? null : requestBody.getBytes("UTF-8");
        } catch (UnsupportedEncodingException uee) {
            VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", requestBody, "UTF-8");
        }
        return body;
    }

    @Override
    public String getBodyContentType() {
        return bodyContentType;
    }

    @Override
    public Map<String, String> getHeaders() {
        App.getSessionManager().addRequestHeaders(headers);
        return headers;
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            // A canceled request is only logged here; parsing goes on, and Volley itself skips
            // delivery for canceled requests.
            if (isCanceled()) {
                Logger.error("GsonRequest", "----->isCanceled");
            }
            App.getSessionManager().saveResponseHeaders(response.headers);

            Logger.info("GsonRequest", "----->headers charsetName: " + HttpHeaderParser.parseCharset(response.headers));
            // Decoded as UTF-8 even if the logged charset differs.
            String json = new String(response.data, "UTF-8");

            Logger.error("GsonRequest", "----->Tag: " + getTag());
            Logger.error("GsonRequest", "----->jsonString: " + json);

            // Read first as the common error shape; an empty body yields null, which falls through
            // to the last branch.
            ResultCommonError errorResult = gson.fromJson(json, ResultCommonError.class);
            if (errorResult != null && errorResult.getError_code() == 701) {
                // Code 701, logged as a cookie timeout, is the only code that also hands this
                // request to VolleyHelper's pending list.
                VolleyHelper.getInstance().addPendingRequest(this);
                Logger.error("GsonRequest", "----->send broadcast COOKIE_TIME_OUT_CODE");
                //需要发送通知
                Intent intent = new Intent("com.rs.xmc.broadcast.action.COMMON_ERROR");
                intent.putExtra("common_error_code", 701);
                App.getContext().sendBroadcast(intent);
            } else if (errorResult != null && errorResult.getError_code() == 702) {//版本更新
                Logger.error("GsonRequest", "----->send broadcast VERSION_NEW_CODE");
                //需要发送通知
                Intent intent = new Intent("com.rs.xmc.broadcast.action.COMMON_ERROR");
                intent.putExtra("common_error_code", 702);
                App.getContext().sendBroadcast(intent);
            } else if (errorResult != null && errorResult.getError_code() == 703) {//服务器运维中
                Logger.error("GsonRequest", "----->send broadcast SERVER_UPKEEP_CODE");
                //需要发送通知
                Intent intent = new Intent("com.rs.xmc.broadcast.action.COMMON_ERROR");
                intent.putExtra("common_error_code", 703);
                App.getContext().sendBroadcast(intent);
            } else {
                this.responseData = response.data;
            }

            // This runs for every branch, so the listener receives the parsed object even when a
            // common error was broadcast. For example, a 703 reply is still parsed into clazz.
            return Response.success(gson.fromJson(json, clazz), HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return Response.error(new ParseError(e));
        } catch (JsonSyntaxException je) {
            je.printStackTrace();
            // Malformed JSON from either Gson call ends as a ParseError for the error listener.
            return Response.error(new ParseError(je));
        }
    }
}
