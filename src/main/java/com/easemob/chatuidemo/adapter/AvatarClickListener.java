package com.easemob.chatuidemo.adapter;

import android.view.View;

import com.easemob.chat.EMMessage;
import com.rs.xmc.Session;
import com.rs.xmc.util.ActivityNavigator;

/**
 * A tap on a row's avatar opens the profile of the message's sender (the user's own for sent
 * messages). The sender id must be numeric.
 */
class AvatarClickListener implements View.OnClickListener {
    final MessageAdapter2 adapter;
    final EMMessage message;

    AvatarClickListener(MessageAdapter2 adapter, EMMessage message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public void onClick(View view) {
        int userId = message.direct == EMMessage.Direct.SEND ? Session.getUserId() : Integer.parseInt(message.getFrom());
        ActivityNavigator.getInstance().openProfile(adapter.activity, userId);
    }
}
