/*
 * Sends a JSON request through Volley's JsonObjectRequest but always decodes the reply as UTF-8.
 * It adds the same header, toast and error-code handling as MultipartBuilderRequest. The request
 * body and its content type come unchanged from the parent class. Replies with error codes 701,
 * 702 or 703 send a broadcast and are then still delivered as a normal success.
 */
package com.rs.xmc.network;

import android.content.Intent;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.rs.xmc.App;
import com.rs.xmc.error.ErrorMessages;
import com.rs.xmc.gsonbean.ResultCommonError;
import com.rs.xmc.util.ToastUtils;

import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UTF8JsonObjectRequest extends JsonObjectRequest {
	public UTF8JsonObjectRequest(int method, String url, JSONObject jsonRequest,
			Listener <JSONObject> listener, ErrorListener errorListener) {
		super(method, url, jsonRequest, listener, errorListener);
	}
	
	@Override
	public void deliverError(VolleyError error) {
		// Toasts a message derived from the error before the superclass passes it to the
		// ErrorListener.
		ToastUtils.showToast (App.getInstance(), ErrorMessages.getErrorMessage(error, App.getContext()));
		super.deliverError(error);
	}
	
	/*
	 * 返回POST请求的参数
	 * 
	 */
	@Override
	public byte[] getBody() {
		// The parent serialises the jsonRequest given to the constructor, or returns null when it
		// was null.
		return super.getBody();
	}
	
	@Override
	public String getBodyContentType() {
		return super.getBodyContentType();
	}
	
	@Override
	public Map<String, String> getHeaders() throws AuthFailureError {
		// The default headers map may be an immutable empty map, so a HashMap is substituted
		// before the header manager writes to it.
		Map<String, String> headers = super.getHeaders();
		if (headers == null || headers.equals(Collections.emptyMap())) {
			headers = new HashMap<String, String>();
		}
		App.getHeaderManager().addRequestHeaders(headers);
		return headers;
	}
	
	/*
	 * 返回json数据并解析
	 * 
	 */
	@Override
	protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
		Response<JSONObject> resp=null;
		try {
			// Always UTF-8, whatever charset the reply headers name, unlike the parent, which
			// reads the charset from the headers.
			String jsonString = new String(response.data, "UTF-8");
			// Passed to the header manager before the body is examined, so it runs even when JSON
			// parsing fails.
			App.getHeaderManager().readResponseHeaders(response.headers);
			// The body is parsed twice: once by Gson just to read error_code, and once below into
			// the delivered JSONObject.
			ResultCommonError resultCommonError = new Gson().fromJson(jsonString, ResultCommonError.class);
			// The broadcast goes out on Volley's parsing thread, and the same body is then
			// delivered as a normal success.
			if (resultCommonError != null && resultCommonError.getError_code() == 701) {
				Log.e("UTF8JsonObjectRequest", "----->send broadcast COOKIE_TIME_OUT_CODE");
				Intent intent = new Intent ("com.rs.xmc.broadcast.action.COMMON_ERROR");
				intent.putExtra("common_error_code", 701);
				App.getInstance().sendBroadcast(intent);
			} else if (resultCommonError != null && resultCommonError.getError_code() == 702) {
				Log.e("UTF8JsonObjectRequest", "----->send broadcast VERSION_NEW_CODE");
				Intent intent = new Intent ("com.rs.xmc.broadcast.action.COMMON_ERROR");
				intent.putExtra("common_error_code", 702);
				App.getInstance().sendBroadcast(intent);
			} else if (resultCommonError != null && resultCommonError.getError_code() == 703) {
				Log.e("UTF8JsonObjectRequest", "----->send broadcast SERVER_UPKEEP_CODE");
				Intent intent = new Intent ("com.rs.xmc.broadcast.action.COMMON_ERROR");
				intent.putExtra("common_error_code", 703);
				App.getInstance().sendBroadcast(intent);
			} 

			// A non-object body such as an array throws JSONException, which becomes a ParseError.
			JSONObject jsonObject = new JSONObject(jsonString);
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
