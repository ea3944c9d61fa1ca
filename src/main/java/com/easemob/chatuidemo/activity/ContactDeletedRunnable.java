package com.easemob.chatuidemo.activity;

import com.easemob.chatuidemo.domain.ChatUser;

import java.util.List;

/**
 * On the UI thread: the deleted users leave the shown contacts, and the conversations redraw.
 */
class ContactDeletedRunnable implements Runnable {
    final MsgFriendsActivity activity;
    final List<String> usernames;

    ContactDeletedRunnable(MsgFriendsActivity activity, List<String> usernames) {
        this.activity = activity;
        this.usernames = usernames;
    }

    @Override
    public void run() {
        for (String username : usernames) {
            activity.contacts.remove(new ChatUser(username));
        }
        activity.refreshContactList();
    }
}
