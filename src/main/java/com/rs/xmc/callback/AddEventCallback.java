/*
 * Reports an add-appointment result: the new appointment id, or an integer error code.
 */
package com.rs.xmc.callback;

public interface AddEventCallback {

	void onSuccess(int appointmentId);

	void onError(int errorCode);
}
