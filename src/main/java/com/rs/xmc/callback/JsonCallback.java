/*
 * Receives either a parsed JSON object response or an integer error code.
 */
package com.rs.xmc.callback;

import org.json.JSONObject;

public interface JsonCallback {

	void onSuccess(JSONObject response);

	void onError(int errorCode);
}
