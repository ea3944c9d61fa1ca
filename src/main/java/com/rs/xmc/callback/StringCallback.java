/*
 * Receives a string response on success, or an integer error code.
 */
package com.rs.xmc.callback;

public interface StringCallback {

	void onSuccess(String response);

	void onError(int errorCode);

}
