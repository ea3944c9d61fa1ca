/*
 * Opens ProFileActivity for the avatar tapped in a chat row, passing an int "user_id" extra. It is
 * the session user's id when message.from equals userId ignoring case. Otherwise it is
 * message.from parsed as an int, which throws NumberFormatException if that id is not numeric.
 */
package com.easemob.chatuidemo.adapter;

import android.content.Intent;
import android.view.View;

import com.rs.xmc.Session;
import com.rs.xmc.gsonbean.GetChatRecordResult;
import com.rs.xmc.profile.ProFileActivity;

class ProfileClickListener implements View.OnClickListener {
    final MessageAdapter adapter;
    final String userId;
    final GetChatRecordResult.GetChatRecordBean message;

    ProfileClickListener(MessageAdapter adapter, String userId, GetChatRecordResult.GetChatRecordBean message) {
        this.adapter = adapter;
        this.userId = userId;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        Intent toProfile = new Intent(adapter.context, ProFileActivity.class);
        if (userId.equalsIgnoreCase(message.from))
            toProfile.putExtra("user_id", Session.getUserId());
        else
            toProfile.putExtra("user_id", Integer.parseInt(message.from));
        adapter.context.startActivity(toProfile);
    }
}
