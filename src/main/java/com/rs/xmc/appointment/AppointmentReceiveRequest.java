/*
 * Sends appointment queries as Gson-serialised POST bodies through VolleyHelper, either for a list
 * or for one appointment by id. Both methods share the isRequesting flag, so each instance allows
 * one request of either kind at a time. The four package listeners clear the flag when a response
 * or error arrives, and cancel clears it when the caller abandons the request.
 */
package com.rs.xmc.appointment;

import android.net.Uri;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Request.Method;
import com.google.gson.Gson;
import com.rs.xmc.gsonbean.AppointmentByIdResult;
import com.rs.xmc.gsonbean.AppointmentListReceiveResult;
import com.rs.xmc.gsonbean.ParamsAppointment;
import com.rs.xmc.gsonbean.ParamsGetAppointmentById;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.network.VolleyHelper;

public class AppointmentReceiveRequest {
	static final String TAG = AppointmentReceiveRequest.class.getSimpleName();

	private Request request;

	/**
	 * Package-visible so the four listener classes can reset it. A call made while it is true is
	 * only logged and dropped, and its callback is never invoked.
	 */
	boolean isRequesting = false;

	private String tag;

	/**
	 * Private, so outside code must use the tagged constructor.
	 */
	private AppointmentReceiveRequest() {
	}

	public AppointmentReceiveRequest(String tag) {
		this.tag = tag;
	}

	public void requestAppointmentList(ParamsAppointment params, final ResponseCallback<AppointmentListReceiveResult> callback) {
		if (!isRequesting) {
			isRequesting = true;

			// With nothing added to the builder, the URL string comes out the same as the parsed
			// address.
			Uri.Builder buidBuilder = Uri.parse("http://service.example/").buildUpon();
			Uri uri = buidBuilder.build();
			String url = uri.toString();

			Gson gson = new Gson();
			String paramsJson = gson.toJson(params);
			Log.i(TAG, "appointmentRequest----->body: " + paramsJson);

			request = VolleyHelper.getInstance().requestHttpWithTag(tag, Method.POST, url, null,
					null, AppointmentListReceiveResult.class, paramsJson,
					new AppointmentReceiveSuccessListener(this, callback),
					new AppointmentReceiveErrorListener(this, callback));
		} else {
			Log.i(TAG, "appointmentRequest----->hasRequest, please wait or cancel this first");
		}
	}

	/**
	 * 返回根据ID查询的一条预约消息
	 */
	public void requestAppointmentById(ParamsGetAppointmentById params, final ResponseCallback<AppointmentByIdResult> callback) {
		if (!isRequesting) {
			isRequesting = true;

			Uri.Builder buidBuilder = Uri.parse("http://service.example/").buildUpon();
			Uri uri = buidBuilder.build();
			String url = uri.toString();

			Gson gson = new Gson();
			String paramsJson = gson.toJson(params);
			Log.i(TAG, "getAppointmentById----->body: " + paramsJson);

			request = VolleyHelper.getInstance().requestHttpWithTag(tag, Method.POST, url, null,
					null, AppointmentByIdResult.class, paramsJson,
					new AppointmentByIdSuccessListener(this, callback),
					new AppointmentByIdErrorListener(this, callback));
		} else {
			Log.i(TAG, "getAppointmentById----->hasRequest, please wait or cancel this first");
		}
	}

	/**
	 * The flag is reset here because a cancelled Volley request delivers to neither listener;
	 * otherwise this object would keep refusing calls.
	 */
	public void cancel() {
		if (request != null) {
			request.cancel();
			isRequesting = false;
		}
	}
}
