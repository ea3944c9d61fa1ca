/*
 * Receives a list of User objects on success, or an error code.
 */
package com.rs.xmc.callback;

import com.rs.xmc.model.User;

import java.util.List;

public interface UserListCallback {

	void onSuccess(List<User> response);

	void onError(int errorCode);

}
