/*
 * Volley request that uploads an optional file plus a JSON params part as a multipart form body
 * and delivers the reply as a JSONObject. The body is built once in the constructor and serialized
 * on each getBody call. Session headers are added on send and saved from each response. Replies
 * carrying error code 701, 702 or 703 trigger an app-wide broadcast, but the JSON is still
 * delivered to the success listener.
 */
package com.rs.xmc.network;

import android.content.Intent;
import android.util.Log;

import com.android.volley.AuthFailureError;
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
import com.rs.xmc.util.ToastUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 文件上传Request
 */
public class FileUploadRequest extends Request<JSONObject> {
    // multi-part body
    private HttpEntity entity;
    /**
     * Used only while the constructor builds the entity.
     */
    private MultipartEntityBuilder builder;
    private final File file;
    private final Response.Listener<JSONObject> successListener;
    /**
     * Sent as the "json" part, in its toString form.
     */
    private JSONObject params;

    /**
     * Creates a new request.
     *
     * @param method          the HTTP method to use
     * @param url             URL to fetch the JSON at
     * @param errorListener   Error listener, or null to ignore errors
     */
    public FileUploadRequest(int method, String url, JSONObject params, File file, final Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);

        this.successListener = successListener;
        this.params = params;
        this.file = file;

        builder = MultipartEntityBuilder.create();
        builder.setMode(HttpMultipartMode.BROWSER_COMPATIBLE);

        // The params JSON is captured as text here, so later edits to the params object are not
        // sent. The file part is added only if the file exists at this point.
        buildBody();
        entity = builder.build();
    }

    private void buildBody() {
        if (file != null && file.exists()) {
            FileBody fileBody = new FileBody(file);
            builder.addPart("file", fileBody);
        }

        try {
            builder.addPart("json", new StringBody(params.toString(), java.nio.charset.StandardCharsets.UTF_8));
        } catch (UnsupportedEncodingException e) {
            VolleyLog.e("UnsupportedEncodingException");
        }
    }

    protected void notifySuccess(JSONObject response) {
        successListener.onResponse(response);
    }

    /**
     * Shows a toast with the mapped message first, then lets Volley deliver the error to the error
     * listener.
     */
    @Override
    public void deliverError(VolleyError error) {
        ToastUtils.showToast(App.getContext(), ErrorMessages.getErrorMessage(error, App.getInstance()));
        super.deliverError(error);
    }

    @Override
    protected void deliverResponse(JSONObject response) {
        notifySuccess(response);
    }

    @Override
    public byte[] getBody() {
        // A failed write is logged and rethrown, so partial or empty bytes are never returned.
        ByteArrayOutputStream bos = new ByteArrayOutputStream();

        try {
            entity.writeTo(bos);
        } catch (IOException e) {
            VolleyLog.e("IOException writing to ByteArrayOutputStream--"
                    + e.toString());
            throw new RuntimeException(e);
        }
        return bos.toByteArray();
    }

    @Override
    public String getBodyContentType() {
        // The multipart content type carries the boundary string, so it must come from the same
        // entity that writes the body.
        return entity.getContentType().getValue();
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        Map<String, String> headers = super.getHeaders();

        // Volley's default headers are an immutable empty map, so they are replaced with a HashMap
        // before the session manager adds headers.
        if (headers == null || headers.equals(Collections.emptyMap())) {
            headers = new HashMap<String, String>();
        }

        App.getSessionManager().addRequestHeaders(headers);
        return headers;
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        Response<JSONObject> rs;
        try {
            // Always decoded as UTF-8, whatever charset the response headers name.
            String json = new String(response.data, "UTF-8");

            App.getSessionManager().saveResponseHeaders(response.headers);
            Gson gson = new Gson();
            // The body is first read as a common error shape; an empty body gives null and skips
            // the checks below.
            ResultCommonError errorResult = gson.fromJson(json, ResultCommonError.class);
            // Error code 701, logged as a cookie timeout, broadcasts the common-error action with
            // the code as an extra. Unlike GsonRequest, this request is not queued as pending.
            if (errorResult != null && errorResult.getError_code() == 701) {
                Log.e("FileUploadRequest", "----->send broadcast COOKIE_TIME_OUT_CODE");
                //需要发送通知
                Intent intent = new Intent("com.rs.xmc.broadcast.action.COMMON_ERROR");
                intent.putExtra("common_error_code", 701);
                App.getContext().sendBroadcast(intent);
            } else if (errorResult != null && errorResult.getError_code() == 702) {//版本更新
                Log.e("FileUploadRequest", "----->send broadcast VERSION_NEW_CODE");
                //需要发送通知
                Intent intent = new Intent("com.rs.xmc.broadcast.action.COMMON_ERROR");
                intent.putExtra("common_error_code", 702);
                App.getContext().sendBroadcast(intent);
            } else if (errorResult != null && errorResult.getError_code() == 703) {//服务器运维中
                Log.e("FileUploadRequest", "----->send broadcast SERVER_UPKEEP_CODE");
                //需要发送通知
                Intent intent = new Intent("com.rs.xmc.broadcast.action.COMMON_ERROR");
                intent.putExtra("common_error_code", 703);
                App.getContext().sendBroadcast(intent);
            }

            // This line runs even after a broadcast, so the listener still gets the error body. A
            // reply that is not a JSON object fails here with a ParseError.
            rs = Response.success(new JSONObject(json),
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            rs = Response.error(new ParseError(e));
        } catch (JSONException je) {
            rs = Response.error(new ParseError(je));
        } catch (JsonSyntaxException jse) {
            // Gson rejected malformed JSON while reading the error shape.
            rs = Response.error(new ParseError(jse));
        }
        return rs;
    }
}
