package com.easemob.chatuidemo.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Message 0: the user's avatar has been loaded and is shown in the header.
 */
class AddFriendHandler extends Handler {
    final EMAddFriendActivity activity;

    AddFriendHandler(EMAddFriendActivity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == 0 && activity.avatar != null) {
            activity.avatarView.setImageBitmap(activity.avatar);
        }
    }
}
