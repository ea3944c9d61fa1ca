/*
 * Receives a user lookup and passes the first user's image url to Universal Image Loader, using
 * the shared avatar display options from AvatarLoader.
 */
package com.easemob.chatuidemo.utils;

import android.util.Log;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.rs.xmc.callback.UserListCallback;
import com.rs.xmc.model.User;

import java.util.List;

/**
 * Loads the avatar from the server reply into the view. Errors are only logged.
 */
final class UserAvatarCallback implements UserListCallback {
    final ImageView view;

    UserAvatarCallback(ImageView view) {
        this.view = view;
    }

    @Override
    public void onError(int code) {
        Log.e(AvatarLoader.TAG, "----->onFailure: " + code);
    }

    @Override
    public void onSuccess(List<User> users) {
        // A null or empty result, or a missing view, leaves the image as it was.
        if (users != null && users.size() > 0 && view != null) {
            ImageLoader.getInstance().displayImage(users.get(0).getImageUrl(), view, AvatarLoader.displayOptions);
        }
    }
}
