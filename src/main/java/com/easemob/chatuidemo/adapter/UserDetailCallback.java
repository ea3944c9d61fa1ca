/*
 * Fills a chat row's name label from a user lookup. Success writes the first user's display name,
 * and an error falls back to the message's sender id. The adapter supplies only resources and the
 * log tag.
 */
package com.easemob.chatuidemo.adapter;

import android.util.Log;
import android.widget.TextView;

import com.easemob.chat.EMMessage;
import com.rs.xmc.R;
import com.rs.xmc.callback.UserListCallback;
import com.rs.xmc.model.User;

import java.util.List;

/**
 * Shows the sender's name once the server has it; a group join notice adds "has joined". On error
 * the sender id is shown.
 */
class UserDetailCallback implements UserListCallback {
    final MessageAdapter2 adapter;
    final boolean isInviteMsg;
    final TextView textView;
    final EMMessage message;

    UserDetailCallback(MessageAdapter2 adapter, boolean isInviteMsg, TextView textView, EMMessage message) {
        this.adapter = adapter;
        this.isInviteMsg = isInviteMsg;
        this.textView = textView;
        this.message = message;
    }

    @Override
    public void onSuccess(List<User> users) {
        // A null or empty list leaves the label as it was, unlike the error path, which writes the
        // sender id.
        if (users != null && users.size() > 0) {
            String name = users.get(0).getDisplayNameOrName("");
            if (isInviteMsg) {
                // Example: the name "Alex" gives "Alex " followed by the has-joined string.
                textView.setText(name + " " + adapter.context.getResources().getString(R.string.has_joined_group));
            } else {
                textView.setText(name);
            }
        }
    }

    @Override
    public void onError(int errorCode) {
        Log.e(MessageAdapter2.TAG, "----->onFailure: " + errorCode);
        textView.setText(message.getFrom());
    }
}
