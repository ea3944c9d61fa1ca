package com.easemob.chatuidemo.activity;

import android.os.Handler;
import android.os.Message;

/**
 * Message 0: the contacts loaded off the UI thread are in pendingContacts and replace the list.
 */
class HandlerCallback implements Handler.Callback {
    final MsgFriendsActivity activity;

    HandlerCallback(MsgFriendsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message message) {
        if (message.what == 0) {
            activity.replaceContactList();
            return true;
        }
        return false;
    }
}
