package com.easemob.chatuidemo.utils;

import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import com.rs.xmc.callback.UserListCallback;
import com.rs.xmc.model.User;

import java.util.List;

/**
 * Shows the name from the server reply; without one, or on error, the user id is shown.
 */
final class NickNameCallback implements UserListCallback {
    final TextView view;
    final String userId;

    NickNameCallback(TextView view, String userId) {
        this.view = view;
        this.userId = userId;
    }

    @Override
    public void onError(int code) {
        Log.e(AvatarLoader.TAG, "----->onFailure: " + code);
        view.setText(userId);
    }

    @Override
    public void onSuccess(List<User> users) {
        String name = users != null && users.size() > 0 ? users.get(0).getDisplayNameOrName("") : "";
        view.setText(TextUtils.isEmpty(name) ? userId : name);
    }
}
