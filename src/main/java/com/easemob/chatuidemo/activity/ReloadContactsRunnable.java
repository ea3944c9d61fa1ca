package com.easemob.chatuidemo.activity;

/**
 * Posted to the UI thread, because refreshLocalData clears the search box first.
 */
class ReloadContactsRunnable implements Runnable {
    final MsgFriendsActivity activity;

    ReloadContactsRunnable(MsgFriendsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.refreshLocalData();
    }
}
