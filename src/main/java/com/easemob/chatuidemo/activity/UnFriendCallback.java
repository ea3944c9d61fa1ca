/*
 * Handles the server's reply to an unfriend request from either the friends list or the single
 * chat details screen; the constructor used decides which. On success it deletes the contact and
 * its invite messages from the local database, deletes the SDK conversation and sends a local
 * broadcast, then updates the calling screen. On failure it only hides that screen's progress
 * indicator and shows a network error toast.
 */
package com.easemob.chatuidemo.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import com.easemob.chat.EMChatManager;
import com.easemob.chatuidemo.db.InviteMessgeDao;
import com.easemob.chatuidemo.db.UserDao;
import com.easemob.chatuidemo.domain.ChatUser;
import com.rs.xmc.R;
import com.rs.xmc.data.AppConstants;
import com.rs.xmc.gsonbean.ResultUnFriend;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.util.ToastUtils;

/**
 * The server ended the friendship: the contact, its invitations and its conversation are removed
 * here and receivers learn the friendship ended. The friends list then drops the row; the chat
 * details screen closes.
 */
class UnFriendCallback implements ResponseCallback<ResultUnFriend> {
    /**
     * Exactly one of these two activities is non-null; position and chatUser are filled in only
     * for the friends list.
     */
    final MsgFriendsActivity friendsActivity;
    final SingleChatDetailsActivity detailsActivity;
    final String username;
    final int position;
    final ChatUser chatUser;

    UnFriendCallback(MsgFriendsActivity activity, String username, int position, ChatUser chatUser) {
        this.friendsActivity = activity;
        this.detailsActivity = null;
        this.username = username;
        this.position = position;
        this.chatUser = chatUser;
    }

    UnFriendCallback(SingleChatDetailsActivity activity, String username) {
        this.friendsActivity = null;
        this.detailsActivity = activity;
        this.username = username;
        this.position = -1;
        this.chatUser = null;
    }

    /**
     * Picks the screen that started the request, for database access, the broadcast and toasts.
     */
    private Activity activity() {
        return friendsActivity != null ? friendsActivity : detailsActivity;
    }

    @Override
    public void onSuccess(ResultUnFriend result) {
        Activity activity = activity();
        new UserDao(activity).deleteContact(username);
        new InviteMessgeDao(activity).deleteMessage(username);
        EMChatManager.getInstance().deleteConversation(username);
        Intent intent = new Intent(AppConstants.friendStatusAction);
        intent.putExtra("isFriendStatus", 0);
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
        if (friendsActivity != null) {
            friendsActivity.progressOverlay.setVisibility(View.GONE);
            // Removed by object equality, not by the stored position.
            friendsActivity.contacts.remove(chatUser);
            friendsActivity.refreshContactList();
        } else {
            detailsActivity.progressDialog.dismiss();
            // An open chat with this same user is closed as well, since its conversation was just
            // deleted.
            if (ChatActivity.activityInstance != null
                    && username.equals(ChatActivity.activityInstance.getToChatUsername())) {
                ChatActivity.activityInstance.finish();
            }
            detailsActivity.finish();
        }
    }

    /**
     * Nothing local changes on failure, so the contact stays listed.
     */
    @Override
    public void onError(int errorCode) {
        if (friendsActivity != null) {
            friendsActivity.progressOverlay.setVisibility(View.GONE);
        } else {
            detailsActivity.progressDialog.dismiss();
        }
        ToastUtils.showToast(activity(), R.string.network_error);
    }
}
