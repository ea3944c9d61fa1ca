/*
 * Sends a Volley request whose body is a browser-compatible multipart form, and hands the server's
 * reply to the caller as a JSONObject. The form holds each given file as a part named "file" and
 * the JSON parameters as a UTF-8 part named "json". The constructor builds the multipart entity
 * once, and both getBody and getBodyContentType read that same entity. Replies are decoded as
 * UTF-8 and their headers go to the app header manager. Error codes 701, 702 and 703 in the body
 * cause a broadcast before the JSON is delivered. Errors show a toast before normal error
 * delivery.
 */
package com.rs.xmc.network;

import org.apache.http.HttpEntity;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;

import android.content.Intent;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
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
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MultipartBuilderRequest extends Request<JSONObject> {

	private final Listener<JSONObject> listener;
	/**
	 * Must not be null: buildEntity calls params.toString() without a check, so a null jsonParams
	 * makes the constructor throw a NullPointerException.
	 */
	private JSONObject params;
	/**
	 * May be null or empty, in which case the form carries only the "json" part.
	 */
	private List<File> files;
    private MultipartEntityBuilder multipartBuilder;
    /**
     * Built once in the constructor and read by every later getBody and getBodyContentType call.
     */
    private HttpEntity entity;

	public MultipartBuilderRequest(int method, String url, JSONObject jsonParams, List<File> list, Listener<JSONObject> reponseListener, ErrorListener errorListener) {
		super(method, url, errorListener);
		this.listener = reponseListener;
		this.params = jsonParams;
		this.files = list;
        // The builder must be configured before buildEntity adds parts, and build() must run after
        // them, because entity is fixed from this point on.
        multipartBuilder = MultipartEntityBuilder.create();
        multipartBuilder.setMode(HttpMultipartMode.BROWSER_COMPATIBLE);
        buildEntity();
        entity = multipartBuilder.build();
	}
	
    private void buildEntity() {
    	
    	// Every file goes under the same part name "file", in list order, so two files give two
    	// parts both named "file".
    	if (files != null && files.size() > 0) {
			for (File file : files) {
				FileBody fb = new FileBody(file);
				multipartBuilder.addPart("file", fb);
			}
		}
    	
    	try {
    		// If creating this part fails, the error is only logged and the entity is built
    		// without a "json" part.
    		multipartBuilder.addPart("json", new StringBody(params.toString(), java.nio.charset.StandardCharsets.UTF_8));
      	}
      	catch (UnsupportedEncodingException e) {
      		VolleyLog.e("UnsupportedEncodingException");
      	}
	}

	protected void deliverJsonResponse (JSONObject response) {
		listener.onResponse(response);
	}
	
	@Override
	public void deliverError(VolleyError error) {
		// Shows a toast with a message derived from the error, then the superclass forwards the
		// error to the ErrorListener.
		ToastUtils.showToast (App.getInstance(), ErrorMessages.getErrorMessage(error, App.getContext()));
		super.deliverError(error);
	}

	@Override
	protected void deliverResponse(JSONObject response) {
		deliverJsonResponse ((JSONObject)response);
	}

	/**
	 * Serialises the entity again on every call. If an IOException occurs, the request fails with
	 * an unchecked exception instead of sending a partial body.
	 */
	@Override
	public byte[] getBody() {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            entity.writeTo(bos);
        } catch (IOException e) {
            VolleyLog.e("IOException writing to ByteArrayOutputStream--" + e.toString());
            throw new RuntimeException(e);
        }
        return bos.toByteArray();
	}
	
	@Override
    public String getBodyContentType() {
        // The value includes the boundary the builder generated, so it has to come from the same
        // entity that getBody writes.
        return entity.getContentType().getValue();
    }
	
	@Override
	public Map<String, String> getHeaders() throws AuthFailureError {
		// Volley's default getHeaders returns Collections.emptyMap(), which cannot be modified, so
		// it is replaced with a HashMap before the header manager adds entries.
		Map<String, String> headers = super.getHeaders();
		if (headers == null || headers.equals(Collections.emptyMap())) {
			headers = new HashMap<String, String>();
		}
		App.getHeaderManager().addRequestHeaders(headers);
		return headers;
	}
	
	@Override
	protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
		Response<JSONObject> resp=null;
		try {
			String jsonString = new String(response.data, "UTF-8");
			// Runs for every reply whose bytes decode, even if JSON parsing fails later.
			App.getHeaderManager().readResponseHeaders(response.headers);
			// Gson returns null for an empty body and throws JsonSyntaxException for malformed
			// text, which becomes a ParseError below.
			ResultCommonError resultCommonError = new Gson().fromJson(jsonString, ResultCommonError.class);
			// For example, a body of {"error_code":701} sends a broadcast with extra 701, and the
			// same body is still parsed and delivered as a success.
			if (resultCommonError != null && resultCommonError.getError_code() == 701) {
				Log.e("MultipartBuilderRequest", "----->send broadcast COOKIE_TIME_OUT_CODE");
				Intent intent = new Intent ("com.rs.xmc.broadcast.action.COMMON_ERROR");
				intent.putExtra("common_error_code", 701);
				App.getInstance().sendBroadcast(intent);
			} else if (resultCommonError != null && resultCommonError.getError_code() == 702) {
				Log.e("MultipartBuilderRequest", "----->send broadcast VERSION_NEW_CODE");
				Intent intent = new Intent ("com.rs.xmc.broadcast.action.COMMON_ERROR");
				intent.putExtra("common_error_code", 702);
				App.getInstance().sendBroadcast(intent);
			} else if (resultCommonError != null && resultCommonError.getError_code() == 703) {
				Log.e("MultipartBuilderRequest", "----->send broadcast SERVER_UPKEEP_CODE");
				Intent intent = new Intent ("com.rs.xmc.broadcast.action.COMMON_ERROR");
				intent.putExtra("common_error_code", 703);
				App.getInstance().sendBroadcast(intent);
			} 

			// A body that is not a JSON object, such as a JSON array, throws JSONException and
			// ends up as a ParseError.
			JSONObject jsonObject = new JSONObject(jsonString);
            // parseCacheHeaders builds the cache entry from the reply headers.
            resp = Response.success(jsonObject, HttpHeaderParser.parseCacheHeaders(response));
            
		} catch (UnsupportedEncodingException e) {
			resp = Response.error(new ParseError(e));
		} catch (JSONException je) {
            resp = Response.error(new ParseError(je));
        } catch (JsonSyntaxException jse) {
            resp = Response.error(new ParseError(jse));
        } 
		return resp;
	}
	
	
}
