/*
 * Listens for group changes while the group history screen is open, and finishes that screen when
 * its group is destroyed or the user is removed from it. Invitations and applications are ignored.
 */
package com.easemob.chatuidemo.activity;

import com.easemob.EMGroupChangeListener;

/**
 * Closes the group history when the group is gone or the user was removed from it.
 */
class HistoryGroupListener implements EMGroupChangeListener {
    final ChatHistorysActivity activity;

    HistoryGroupListener(ChatHistorysActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUserRemoved(String groupId, String groupName) {
        closeIfShown(groupId);
    }

    @Override
    public void onGroupDestroy(String groupId, String groupName) {
        closeIfShown(groupId);
    }

    private void closeIfShown(String groupId) {
        // Compared against the screen's chatId, so events for any other group leave the screen
        // open.
        if (groupId.equals(activity.chatId)) {
            activity.finish();
        }
    }

    /**
     * The remaining callbacks are required by the interface and do nothing here.
     */
    @Override
    public void onInvitationReceived(String groupId, String groupName, String inviter, String reason) {
    }

    @Override
    public void onApplicationReceived(String groupId, String groupName, String applyer, String reason) {
    }

    @Override
    public void onApplicationAccept(String groupId, String groupName, String accepter) {
    }

    @Override
    public void onApplicationDeclined(String groupId, String groupName, String decliner, String reason) {
    }

    @Override
    public void onInvitationAccpted(String groupId, String inviter, String reason) {
    }

    @Override
    public void onInvitationDeclined(String groupId, String invitee, String reason) {
    }
}
