package com.easemob.chatuidemo.activity;

import android.text.TextUtils;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.rs.xmc.Session;
import com.rs.xmc.model.User;

/**
 * Runs on a worker thread: loads the signed-in user's avatar for the header, then tells the
 * handler.
 */
class AddFriendInitTask implements Runnable {
    final EMAddFriendActivity activity;

    AddFriendInitTask(EMAddFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        User user = Session.getInstance().getUser();
        if (user == null || TextUtils.isEmpty(user.getImageUrl())) {
            return;
        }
        activity.avatar = ImageLoader.getInstance().loadImageSync(user.getImageUrl());
        activity.handler.sendEmptyMessage(0);
    }
}
