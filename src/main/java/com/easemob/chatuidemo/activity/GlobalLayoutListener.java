package com.easemob.chatuidemo.activity;

import android.view.ViewTreeObserver;

/**
 * Once the contact list is first laid out, the first page of friends is fetched from the server.
 */
class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final MsgFriendsActivity activity;

    GlobalLayoutListener(MsgFriendsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        activity.contactList.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        activity.fetchFriendList();
    }
}
