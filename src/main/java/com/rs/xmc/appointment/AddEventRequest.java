/*
 * Builds and queues the POST that creates an appointment. addNewEvent gathers the fields through
 * buildParams and sends them as a UTF8JsonObjectRequest on the shared Volley queue.
 * AddEventSuccessListener and AddEventErrorListener are wired in, so the caller's AddEventCallback
 * gets either the new appointment id or an integer error code. The single shared instance holds no
 * per-request state.
 */
package com.rs.xmc.appointment;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.android.volley.Request.Method;
import com.android.volley.toolbox.JsonObjectRequest;
import com.rs.xmc.App;
import com.rs.xmc.AppConstants;
import com.rs.xmc.callback.AddEventCallback;
import com.rs.xmc.network.RetryPolicyFactory;
import com.rs.xmc.network.UTF8JsonObjectRequest;
import com.rs.xmc.network.VolleyHelper;
import com.rs.xmc.util.JsonHelper;
import com.rs.xmc.util.system.SystemInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddEventRequest {

	private static AddEventRequest instance = null;

	/**
	 * Shared with AddEventSuccessListener, which reads the response through this same helper.
	 */
	static JsonHelper requestParams = JsonHelper.getInstance();

	private AddEventRequest() {
	}

	/**
	 * Returns null if the package lookup throws; buildParams then fails when it reads versionName,
	 * and addNewEvent reports 900.
	 */
	private static PackageInfo getPackageInfo2(Context context) {
		PackageInfo info = null;

		try {
			PackageManager manager = context.getPackageManager();
			info = manager.getPackageInfo(context.getPackageName(),
					PackageManager.GET_CONFIGURATIONS);

		} catch (Exception e) {
			e.printStackTrace();
		}

		return info;
	}

	public static synchronized AddEventRequest getInstance() {
		if (instance == null) {
			instance = new AddEventRequest();
		}
		return instance;
	}

	private JSONObject buildParams(int userId, String messageUserId,
			String title, String content, long date, String address,long groupId) throws JSONException {
		JSONObject requestObj = requestParams.newJsonObject();
		requestObj.put("action", "addAppointment");
		requestObj.put("user_id", userId);
		// date----->毫秒值
		requestObj.put("appointment_date", date);
		requestObj.put("appver", getPackageInfo2(App.getContext()).versionName);
		requestObj.put("osver", SystemInfo.getOsVersion());
		// messageUserId must be JSON array text such as "[3,7]"; any other text throws
		// JSONException here.
		requestObj.put("receive_user_ids", new JSONArray(messageUserId));
		requestObj.put("title", title);
		requestObj.put("content", content);
		requestObj.put("appointment_addr", address);
		// Zero or negative ids leave group_id out of the body entirely.
		if(groupId>0){
			requestObj.put("group_id", groupId);
		}
		Log.e("AddNewEventRequest", "toUserId----->" + messageUserId);
		return requestObj;
	}

	public JsonObjectRequest addNewEvent(int userId, String messageUserId,
			AddEventCallback callback, String title, String content, long date,
			String address,long groupId) throws JSONException {
		// This path sends nothing and never calls the callback, so the caller sees only the null
		// return.
		if (callback == null || AppConstants.requestsDisabled) {
			return null;
		}
		JSONObject requestObj;
		try {
			requestObj = buildParams(userId, messageUserId, title, content,
					date, address,groupId);
		} catch (Exception e) {
			// Any build failure, including a null package info or an unparsable receiver list,
			// becomes error 900 before anything is queued.
			Log.e("AddNewEventRequest", "addNewEvent failed!", e);
			callback.onError(900);
			return null;
		}
		if (AppConstants.debugLog) {
			Log.d("AddNewEventRequest", "add new event request: url: http://service.example/ requestObj:"
					+ requestObj.toString());
		}
		UTF8JsonObjectRequest req = new UTF8JsonObjectRequest(Method.POST,
				"http://service.example/", requestObj,
				new AddEventSuccessListener(this, callback),
				new AddEventErrorListener(this, callback));
		req.setRetryPolicy(RetryPolicyFactory.getInstance().getDefaultRetryPolicy());
		// The tag lets queued add requests be cancelled as a group through Volley's tag-based
		// cancel.
		req.setTag("AddNewEventRequest");
		VolleyHelper.getInstance().addToQueue(req);

		return req;
	}

}
