/*
 * Opens the chat for the tapped conversation, passing its user name and whether it is a group as
 * extras. A conversation with the signed-in user's own id shows the given text as a toast instead.
 */
package com.easemob.chatuidemo.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.easemob.chat.EMConversation;
import com.rs.xmc.Session;
import com.rs.xmc.util.ToastUtils;

/**
 * Opens the chat of the tapped conversation; a chat with oneself is refused with a toast.
 */
class ConversationItemClickListener implements AdapterView.OnItemClickListener {
    final MsgFriendsActivity activity;
    final String selfChatText;

    ConversationItemClickListener(MsgFriendsActivity activity, String selfChatText) {
        this.activity = activity;
        this.selfChatText = selfChatText;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        EMConversation conversation = activity.conversationAdapter.getItem(position);
        String username = conversation.getUserName();
        // The numeric session id is compared as a string, so user 42 matches a conversation named
        // "42".
        if (username.equals(String.valueOf(Session.getUserId()))) {
            ToastUtils.showToast(activity, selfChatText);
            return;
        }
        Intent intent = new Intent(activity, ChatActivity.class);
        intent.putExtra("userId", username);
        // The group flag decides the chat type that ChatActivity reads from its "chatType" extra.
        intent.putExtra("chatType", conversation.isGroup() ? ChatActivity.CHATTYPE_GROUP : ChatActivity.CHATTYPE_SINGLE);
        activity.startActivity(intent);
    }
}
