/*
 * Completes GroupEventHandler.sendGroupNotice once the server user-detail lookup returns. It
 * builds a received group text message from the inviter to the group, saves it in the chat store
 * and notifies the user. Success labels the message with the returned user's display name, while
 * an error falls back to the inviter's raw id.
 */
package com.easemob.chatuidemo.listener;

import android.util.Log;

import com.easemob.applib.core.AppContext;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.EMMessage.ChatType;
import com.easemob.chat.EMMessage.Type;
import com.easemob.chat.TextMessageBody;
import com.rs.xmc.callback.UserListCallback;
import com.rs.xmc.model.User;

import java.util.List;
import java.util.UUID;

final class UserDetailCallback implements UserListCallback {
    /**
     * The name or id given to sendGroupNotice, used as the sender and as the fallback label.
     */
    final String inviter;
    final String groupId;
    /**
     * The notice text appended after the name, not the SDK's invitation reason.
     */
    final String reason;

    UserDetailCallback(String inviter, String groupId, String reason) {
        this.inviter = inviter;
        this.groupId = groupId;
        this.reason = reason;
    }
    @Override
    public void onError(int statusCode) {
        Log.e(GroupEventHandler.TAG, "----->onFailure: " + statusCode);
        // Even when the lookup fails the notice is still recorded: inviter "1001" with notice N
        // gives the text "1001 N".
        EMMessage msg = EMMessage.createReceiveMessage(Type.TXT);
        msg.setChatType(ChatType.GroupChat);
        msg.setFrom(inviter);
        msg.setTo(groupId);
        msg.setMsgId(UUID.randomUUID().toString());
        msg.addBody(new TextMessageBody(inviter + " " + reason));
        // 保存消息
        EMChatManager.getInstance().saveMessage(msg);
        // 提醒新消息
        AppContext.getInstance().getNotifier().notifyMessage(msg);
    }


    @Override
    public void onSuccess(List<User> ps) {
        // A null or empty result list records no message at all, unlike the error path.
        if (ps != null && ps.size() > 0) {
            User user = ps.get(0);
            // Only the first returned user is used. The empty default applies when the user has
            // neither a display name nor a name.
            String s4 = user.getDisplayNameOrName("");
            EMMessage msg = EMMessage.createReceiveMessage(Type.TXT);
            msg.setChatType(ChatType.GroupChat);
            msg.setFrom(inviter);
            msg.setTo(groupId);
            msg.setMsgId(UUID.randomUUID().toString());
            msg.addBody(new TextMessageBody(s4 + " " + reason));
            // 保存消息
            EMChatManager.getInstance().saveMessage(msg);
            // 提醒新消息
            AppContext.getInstance().getNotifier().notifyMessage(msg);
        }
    }
}
