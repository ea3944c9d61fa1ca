/*
 * Handles three message codes for MessageAdapter2: 0 reloads the adapter's message array from its
 * conversation and redraws, 1 scrolls a ChatActivity list to the last message, and 2 scrolls it to
 * the position in arg1. Both scroll cases do nothing when the adapter's activity is not a
 * ChatActivity.
 */
package com.easemob.chatuidemo.adapter;

import android.os.Handler;
import android.os.Message;
import android.widget.ListView;

import com.easemob.chat.EMMessage;
import com.easemob.chatuidemo.activity.ChatActivity;

class ChatMessageHandler implements Handler.Callback {
    final MessageAdapter2 owner;

    ChatMessageHandler(MessageAdapter2 owner) {
        this.owner = owner;
    }

    private void refreshMessages() {
        // The new snapshot array, sized from the conversation's list, is what case 1 uses to find
        // the last index.
        owner.messages = owner.conversation.getAllMessages().toArray(new EMMessage[owner.conversation.getAllMessages().size()]);
        for (int i = 0; i < owner.messages.length; i++) {
            owner.conversation.getMessage(i);
        }
        owner.notifyDataSetChanged();
    }

    @Override
    public boolean handleMessage(Message message) {

        switch (message.what) {

            // reload messages from the conversation
            case 0:
                refreshMessages();
                break;

            // scroll to the last message
            case 1:
                if (owner.activity instanceof ChatActivity) {
                    ListView listView = ((ChatActivity) owner.activity).getListView();
                    // An empty snapshot would give setSelection(-1), so the scroll is skipped.
                    if (owner.messages.length > 0) {
                        listView.setSelection(owner.messages.length - 1);
                    }
                }
                break;

            // scroll to the position given in arg1
            case 2:
                int position = message.arg1;
                if (owner.activity instanceof ChatActivity) {
                    ((ChatActivity) owner.activity).getListView().setSelection(position);
                }
                break;
            default:
                break;
        }
        // Returning false lets the Handler's own handleMessage run as well.
        return false;
    }

}
