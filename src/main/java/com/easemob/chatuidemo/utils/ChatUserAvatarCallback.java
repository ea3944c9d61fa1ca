/*
 * Completes AvatarLoader.loadAvatarById for a user missing from the local contacts. On success it
 * copies the first returned user's display name and image URL onto the ChatUser and displays that
 * avatar in the given view. Errors are only logged, and an empty or null reply leaves the view as
 * it was.
 */
package com.easemob.chatuidemo.utils;

import android.util.Log;
import android.widget.ImageView;

import com.easemob.chatuidemo.domain.ChatUser;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.rs.xmc.callback.UserListCallback;
import com.rs.xmc.model.User;

import java.util.List;

final class ChatUserAvatarCallback implements UserListCallback {
    final ChatUser user;
    final ImageView view;

    ChatUserAvatarCallback(ChatUser user, ImageView view) {
        this.user = user;
        this.view = view;
    }

    @Override
    public void onError(int code) {
        Log.e(AvatarLoader.TAG, "----->onFailure: " + code);
    }

    @Override
    public void onSuccess(List<User> users) {
        if (users != null && users.size() > 0) {
            user.setNick(users.get(0).getDisplayNameOrName(""));
            user.setAvatar(users.get(0).getImageUrl());
            ImageLoader.getInstance().displayImage(user.getAvatar(), view, AvatarLoader.displayOptions);
            Log.i(AvatarLoader.TAG, "setNick------>" + user.getNick());
            Log.i(AvatarLoader.TAG, "setAvatar------>" + user.getAvatar());
            Log.i(AvatarLoader.TAG, "getId------>" + users.get(0).getId());
        }
    }
}
