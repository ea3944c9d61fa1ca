/*
 * Processes the server's reply to the login request built in Session.login3. A valid reply with a
 * positive user id becomes the current User. That user is persisted to preferences and the
 * PreferenceStore, and it triggers the chat login before the SessionCallback hears of success.
 * Every other outcome ends in SessionCallback.onFailure.
 */
package com.rs.xmc;

import android.util.Log;

import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.gsonbean.LoginRequestResult;
import com.rs.xmc.model.User;
import com.rs.xmc.util.PreferenceStore;

class LoginCallback implements ResponseCallback<LoginRequestResult> {
  final Session session;

  final String username;

  final String password;

  final SessionCallback callback;

  LoginCallback(Session session, String username, String password, SessionCallback callback) {
    this.session = session;
    this.username = username;
    this.password = password;
    this.callback = callback;
  }

  @Override
  public void onError(int errorCode) {
    Log.e("Session", "----->login onError: " + errorCode);
    callback.onFailure(errorCode);
  }

  @Override
  public void onSuccess(LoginRequestResult result) {
    Log.i("Session", "----->login onResponse");
    // A null result reports 902; a status of "error", in any letter case, reports the server's own
    // error code instead.
    if (result == null || "error".equalsIgnoreCase(result.getStatus())) {
      if (result != null && "error".equalsIgnoreCase(result.getStatus())) {
        callback.onFailure(result.getError_code());
      } else {
        Log.e("Session", "----->login error");
        callback.onFailure(902);
      }
      return;
    }

    int userId = result.getUser_id();
    // A zero or negative id counts as failure and reports 901, with nothing saved.
    if (userId > 0) {
      Log.i("Session", "----->login success user_id:" + userId);

      // 保存 User
      User user = new User(userId);

      LoginRequestResult.UserDataEntity userData = result.getUser_data();
      user.setImageUrl(userData.getImage_url());
      user.setGender(userData.getGender());
      user.setIsSearchable(userData.isSearchable());
      user.setDisplayName(userData.getDisplay_name());
      user.setLocationCityId(userData.getLocation_city_id());
      user.setTeacherCertStatus(userData.getTeacher_cert_status());
      App.setCurrentUser(user);

      App.getPreferences().edit().putString("save_user_name", username).commit();
      App.getPreferences().edit().putBoolean("autoLogin", true).commit();

      // The chat password is derived from the user id, not from the typed password; see
      // Session.hashUserId.
      String pwd = session.hashUserId(userId);

      PreferenceStore preferenceStore = PreferenceStore.getInstance();
      preferenceStore.saveUserId(userId);
      preferenceStore.saveUserName(username);
      preferenceStore.saveUserPassword(password);
      preferenceStore.saveEasemobPassword(pwd);

      session.loginChat(userId, username, password);
      // Success is reported once the chat login has been started, without waiting for
      // ChatLoginCallback.
      callback.onSuccess();
    } else {
      Log.e("Session", "----->login user_id error");
      callback.onFailure(901);
    }
  }
}
