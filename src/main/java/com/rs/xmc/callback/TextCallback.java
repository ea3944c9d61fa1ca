/*
 * Receives a message string on success, or an integer error code.
 */
package com.rs.xmc.callback;

public interface TextCallback {

	void onSuccess(String message);

	void onError(int errorCode);
}
