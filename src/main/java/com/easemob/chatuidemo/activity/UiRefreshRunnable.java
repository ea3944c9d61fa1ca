package com.easemob.chatuidemo.activity;

/**
 * Reloads the conversation list from the SDK on the UI thread.
 */
class UiRefreshRunnable implements Runnable {
    final MsgFriendsActivity activity;

    UiRefreshRunnable(MsgFriendsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.conversations.clear();
        activity.conversations.addAll(activity.loadConversations());
        activity.conversationAdapter.notifyDataSetChanged();
        activity.updateEmptyView();
    }
}
