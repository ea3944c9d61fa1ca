package com.easemob.chatuidemo.activity;

import com.easemob.chatuidemo.db.UserDao;
import com.easemob.chatuidemo.domain.ChatUser;
import com.rs.xmc.util.sort.PinyinComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Runs on a worker thread: reads the stored contacts, sorts them by the pinyin of their nick and
 * hands them to the UI thread through the handler.
 */
class LocalDataRunnable implements Runnable {
    final MsgFriendsActivity activity;

    LocalDataRunnable(MsgFriendsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        List<ChatUser> users = new ArrayList<ChatUser>(new UserDao(activity).getContactList().values());
        Collections.sort(users, new PinyinComparator());
        synchronized (activity) {
            activity.pendingContacts.clear();
            activity.pendingContacts.addAll(users);
        }
        activity.handler.sendEmptyMessage(0);
    }
}
