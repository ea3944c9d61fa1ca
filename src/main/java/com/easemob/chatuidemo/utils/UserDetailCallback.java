package com.easemob.chatuidemo.utils;

import android.content.Context;
import android.util.Log;

import com.rs.xmc.callback.UserListCallback;
import com.rs.xmc.model.User;

import java.util.List;

/**
 * After a friend request arrived: posts the request notification with the requester's name, or
 * with the id when the server has no name.
 */
final class UserDetailCallback implements UserListCallback {
    final AvatarLoader loader;
    final Context context;
    final String userId;

    UserDetailCallback(AvatarLoader loader, Context context, String userId) {
        this.loader = loader;
        this.context = context;
        this.userId = userId;
    }

    @Override
    public void onError(int code) {
        Log.e(AvatarLoader.TAG, "----->onFailure: " + code);
        loader.showFriendNotification(context, userId, userId);
    }

    @Override
    public void onSuccess(List<User> users) {
        String name = users != null && users.size() > 0 ? users.get(0).getDisplayNameOrName(userId) : userId;
        loader.showFriendNotification(context, userId, name);
    }
}
