/*
 * Login result listener: LoginCallback calls onSuccess, or onFailure with a code.
 */
package com.rs.xmc;

public interface SessionCallback {

  void onSuccess();

  void onFailure(int errorCode);

}
