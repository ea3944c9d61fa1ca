package com.easemob.chatuidemo.activity;

import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;

/**
 * Told of every change the chat helper's notifier hears (invitations, notices): the conversation
 * list is redrawn, and the contact list reloaded while it shows.
 */
class ChatEventListener implements EMEventListener {
    final MsgFriendsActivity activity;

    ChatEventListener(MsgFriendsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(EMNotifierEvent event) {
        activity.refreshUi();
        if (!activity.showingConversations) {
            activity.runOnUiThread(new ReloadContactsRunnable(activity));
        }
    }
}
