/*
 * Callback for the searchable-setting request. On success the activity's searchable flag is copied
 * into its user, and that user becomes the session user. The flag is then read back from the user
 * so both agree; status and message are not read. On error it only shows a toast.
 */
package com.rs.xmc.settings;

import android.util.Log;

import com.rs.xmc.R;
import com.rs.xmc.Session;
import com.rs.xmc.callback.MessageCallback;
import com.rs.xmc.util.ToastUtils;

class SettingSearchableCallback implements MessageCallback{
    final SettingActivity settingActivity;
    SettingSearchableCallback(SettingActivity settingActivity){
        this.settingActivity = settingActivity;
    }

        @Override
    public void onSuccess(String status, String message) {
            settingActivity.user.setIsSearchable(settingActivity.searchable);
                    Log.i(SettingActivity.TAG, "----->searchable set User");

                    Session.getInstance().setUser(settingActivity.user);

                    settingActivity.searchable = settingActivity.user.isSearchable();
        }

        @Override
    public void onError(int errCode) {
            ToastUtils.showToast(settingActivity.activity, settingActivity.getString(R.string.get_user_failed));

                }


}
