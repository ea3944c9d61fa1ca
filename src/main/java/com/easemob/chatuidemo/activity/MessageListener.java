package com.easemob.chatuidemo.activity;

import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;

/**
 * Told of each new message the chat helper's notifier hears: the conversation list is redrawn.
 */
class MessageListener implements EMEventListener {
    final MsgFriendsActivity activity;

    MessageListener(MsgFriendsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(EMNotifierEvent event) {
        activity.refreshUi();
    }
}
