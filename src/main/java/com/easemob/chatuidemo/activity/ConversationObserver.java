package com.easemob.chatuidemo.activity;

import android.database.DataSetObserver;

/**
 * Keeps the empty view in step with the conversation adapter.
 */
class ConversationObserver extends DataSetObserver {
    final MsgFriendsActivity activity;

    ConversationObserver(MsgFriendsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged() {
        activity.updateEmptyView();
    }
}
