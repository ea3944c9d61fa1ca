/*
 * Reads appointment_id from a successful add-appointment response and passes it to the callback.
 * Any exception while logging, reading or casting, or one thrown by callback.onSuccess itself, is
 * turned into error 600.
 */
package com.rs.xmc.appointment;

import android.util.Log;

import com.android.volley.Response;
import com.rs.xmc.AppConstants;
import com.rs.xmc.callback.AddEventCallback;

import org.json.JSONObject;

/*
 * 添加预约接口的成功回调
 */
class AddEventSuccessListener implements Response.Listener<JSONObject> {

	final AddEventRequest requestManager;
	final AddEventCallback callback;

	/*
	 {“appointment_id”:51} 返回示例
	 */
	AddEventSuccessListener(AddEventRequest requestManager, AddEventCallback callback) {
		this.requestManager = requestManager;
		this.callback = callback;
	}

	@Override
	public void onResponse(JSONObject response) {
		try {
			if (AppConstants.debugLog) {
				Log.d("AddNewEventRequest", "addNewEvent response: " + response.toString());
			}

			// A value that is not an Integer, or null, throws on the cast or the unboxing and
			// lands in the catch below.
			int appointment_id = (Integer) AddEventRequest.requestParams.getJsonValue(response, "appointment_id");
			Log.e("AddNewEventRequest", "appointment_id---->" + appointment_id);
			callback.onSuccess(appointment_id);
		} catch (Exception e) {
			Log.e("AddNewEventRequest", "get user posts response is not a correct json object.", e);
			callback.onError(600);
		}
	}
}
