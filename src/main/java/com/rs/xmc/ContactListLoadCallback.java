/*
 * Handles a user-list result for MainActivity by turning the first returned user into a local chat
 * contact. The contact is saved through the activity's user DAO and a contact-update intent goes
 * out through its broadcast manager. Any stored invite message from that user is then marked as
 * agreed in the invite DAO. A request error only leads to logging.
 */
package com.rs.xmc;

import android.content.ContentValues;
import android.content.Intent;
import android.util.Log;

import com.easemob.chatuidemo.domain.ChatUser;
import com.rs.xmc.callback.UserListCallback;
import com.rs.xmc.data.AppConstants;
import com.rs.xmc.model.User;
import com.rs.xmc.util.Logger;

import java.util.List;

class ContactListLoadCallback implements UserListCallback {
    final MainActivity activity;

    ContactListLoadCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int errorCode) {
        Log.e(MainActivity.tag, "----->onFailure: " + errorCode);
        Log.e(MainActivity.tag, "Request user list fail");
    }

    @Override
    public void onSuccess(List<User> users) {
        // Both null and empty lists skip the whole update, leaving contacts and invites unchanged.
        if (users != null && users.size() > 0) {

            try {
                // 获取代提交被同意的好友信息,设置为好友
                User test_user = users.get(0);
                ChatUser contact = new ChatUser();
                // The numeric id becomes the contact's username as a decimal string, for example
                // id 42 gives "42", which is also the form compared with invite senders below.
                contact.setUsername(Integer.toString(test_user.getId()));
                contact.setAvatar(test_user.getImageUrl());
                contact.setNick(test_user.getDisplayName());
                com.easemob.chatuidemo.utils.UserUtils.setUserAlias(test_user.getDisplayName(), contact);
                Log.i(MainActivity.tag, "setUsername--->" + test_user.getId());
                Log.i(MainActivity.tag, "setAvatar--->" + test_user.getImageUrl());
                Log.i(MainActivity.tag, "setNick--->" + test_user.getDisplayName());
                activity.userDao.saveContact(contact);

                // 从user查出来后判断准备加好友的人是否有存在于inviteMessage表里，如果有，则将它状态改为已经同意了
                // 发送广播通知联系人信息改变
                Intent intent = new Intent(AppConstants.contactUpdateAction);
                // The extra isFriendStatus is set to 1 on every broadcast sent from here.
                intent.putExtra("isFriendStatus", 1);
                activity.broadcastManager.sendBroadcast(intent);

                Logger.info(MainActivity.tag, "----->sendBroadcast onContactAdded");

                List<com.easemob.chatuidemo.domain.InviteMessage> inviteMessageList = activity.inviteDao.getMessagesList();
                for (int i = 0; i < inviteMessageList.size(); i++) {
                    com.easemob.chatuidemo.domain.InviteMessage current_invite = inviteMessageList.get(i);
                    Log.i(MainActivity.tag, "----->增加了联系人时inviteMessage.getFrom(): " + current_invite.getFrom()
                            + ":id--->" + current_invite.getId() + "user--id--" + test_user.getId());
                    // Both sides are trimmed before comparing, so an invite from " 42 " still
                    // matches user 42; every matching invite gets the AGREED ordinal as status and
                    // the current time, keyed by its sender.
                    if (current_invite.getFrom().trim().equals(String.valueOf(test_user.getId()).trim())) {
                        Log.i(MainActivity.tag, "test user id---");
                        ContentValues values = new ContentValues();
                        values.put("status", com.easemob.chatuidemo.domain.InviteStatus.AGREED.ordinal());
                        values.put("time", System.currentTimeMillis());
                        Log.i(MainActivity.tag, "保存增加的联系人getId--->" + current_invite.getId());
                        activity.inviteDao.updateMessage(current_invite.getFrom(), values);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(MainActivity.tag, "Fail to reload contact list");
            }
        }

    }
}
