package com.easemob.chatuidemo.activity;

/**
 * Redraws the contact list and the empty view on the UI thread.
 */
class ShowEmptyRunnable implements Runnable {
    final MsgFriendsActivity activity;

    ShowEmptyRunnable(MsgFriendsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.contactAdapter.notifyDataSetChanged();
        activity.updateEmptyView();
    }
}
