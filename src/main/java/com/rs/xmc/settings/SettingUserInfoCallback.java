/*
 * Handles the refreshed user list for the settings screen. The first user in a non-empty list
 * becomes the session user and the account status is redrawn; a null or empty list changes
 * nothing. Errors are logged with their code and a toast is shown.
 */
package com.rs.xmc.settings;

import android.util.Log;

import com.rs.xmc.R;
import com.rs.xmc.Session;
import com.rs.xmc.model.User;
import com.rs.xmc.callback.UserListCallback;
import com.rs.xmc.util.ToastUtils;

import java.util.List;

class SettingUserInfoCallback implements UserListCallback {
    final SettingActivity settingActivity;
    SettingUserInfoCallback(SettingActivity settingActivity){
        this.settingActivity = settingActivity;
    }

    @Override
    public void onSuccess(List<User> users) {
        if (users != null && users .size() > 0) {
            Log.i(SettingActivity.TAG, "----->refreshUserInfo set User");

            // Only the first entry is used; any others are ignored.
            Session.getInstance().setUser(users .get(0));
            settingActivity.showAccountStatus();
        }
    }

    @Override
    public void onError(int errCode) {
        Log.e(SettingActivity.TAG, "----->onFailure: " + errCode);
        ToastUtils.showToast(settingActivity, settingActivity.getString(R.string.reset_code_fail));
    }
}
