/*
 * Opens a chat with the tapped contact: it maps the list position to an adapter index and passes
 * that contact's username as "userId".
 */
package com.easemob.chatuidemo.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Opens the chat with the tapped contact. List positions include the list's two header views.
 */
class ContactItemClickListener implements AdapterView.OnItemClickListener {
    final MsgFriendsActivity activity;

    ContactItemClickListener(MsgFriendsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The two header rows come first, so position 2 is contact 0; taps on the headers
        // (positions 0 and 1) or past the adapter's end do nothing.
        int index = position - 2;
        if (index < 0 || index >= activity.contactAdapter.getCount()) {
            return;
        }
        Intent intent = new Intent(activity, ChatActivity.class);
        intent.putExtra("userId", activity.contactAdapter.getChatUser(index).getUsername());
        activity.startActivity(intent);
    }
}
