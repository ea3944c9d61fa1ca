/*
 * Runnable that closes the open chat screen when its partner is one of the given user names.
 * MainActivity runs it on the UI thread after contacts are deleted.
 */
package com.rs.xmc;

import com.easemob.chatuidemo.activity.ChatActivity;

import java.util.List;

class FinishChatRunnable implements Runnable {

    final MainActivity activity;
    final List userNames;

    FinishChatRunnable(MainActivity activity, List userNames) {
        this.activity = activity;
        this.userNames = userNames;
    }

    @Override
    public void run() {
        // A null activityInstance means no chat screen is open, so nothing happens.
        if (ChatActivity.activityInstance != null && userNames.contains(ChatActivity.activityInstance.getToChatUsername())) {
            ChatActivity.activityInstance.finish();
        }
    }
}
