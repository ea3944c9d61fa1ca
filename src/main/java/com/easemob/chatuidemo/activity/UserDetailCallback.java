/*
 * Turns fetched user details into stored contacts, then reloads the contact list on the UI thread
 * and refreshes the conversation list.
 */
package com.easemob.chatuidemo.activity;

import com.easemob.chatuidemo.db.UserDao;
import com.easemob.chatuidemo.domain.ChatUser;
import com.easemob.chatuidemo.utils.UserUtils;
import com.rs.xmc.callback.UserListCallback;
import com.rs.xmc.model.User;

import java.util.List;

/**
 * Stores the users just added as contacts, then reloads the contacts and conversations.
 */
class UserDetailCallback implements UserListCallback {
    final MsgFriendsActivity activity;

    UserDetailCallback(MsgFriendsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<User> users) {
        // A null list saves nothing and reloads nothing; errors are ignored the same way.
        if (users == null) {
            return;
        }
        UserDao userDao = new UserDao(activity);
        for (User user : users) {
            // The numeric id, as text, is the contact key, the same form conversations use for
            // peer usernames.
            ChatUser contact = new ChatUser(String.valueOf(user.getId()));
            contact.setNick(user.getDisplayName());
            contact.setAvatar(user.getImageUrl());
            UserUtils.setUserAlias(user.getDisplayName(), contact);
            userDao.saveContact(contact);
        }
        activity.runOnUiThread(new ReloadContactsRunnable(activity));
        activity.refreshUi();
    }

    @Override
    public void onError(int errorCode) {
    }
}
