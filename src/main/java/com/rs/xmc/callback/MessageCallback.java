/*
 * Receives a title and body on success, or an integer error code.
 */
package com.rs.xmc.callback;

public interface MessageCallback {

	void onSuccess(String title, String body);

	void onError(int errorCode);
}
