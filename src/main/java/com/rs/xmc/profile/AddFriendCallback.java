/*
 * Turns the server's answer to an add-friend request into a dialog message on the profile
 * fragment's context. A PENDING answer also starts a background thread that files the contact
 * request with EaseMob and sends the target user a friend-request command message. ADDED also
 * cancels that user's notification. Errors and empty answers are only logged.
 */
package com.rs.xmc.profile;

import android.app.NotificationManager;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.rs.xmc.R;
import com.rs.xmc.gsonbean.ResultAddFriend;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.util.DialogHelper;

class AddFriendCallback implements ResponseCallback<ResultAddFriend> {
    /**
     * Supplies the context for dialogs and the profile user whose id the requests and the
     * notification use.
     */
    final ProfileFragment2 fragment;

    AddFriendCallback(ProfileFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int i) {
        Log.e("ProfileFragment", "----->onError: " + i);
    }

    @Override
    public void onSuccess(ResultAddFriend addFriend) {
        if (addFriend == null || TextUtils.isEmpty(addFriend.getResult())) {
            Log.e("ProfileFragment", "----->response error");
            return;
        }
        String result = addFriend.getResult();
        // A result that matches no case shows nothing.
        switch (result) {
            case "PENDING":
                DialogHelper.getInstance().showMessage(fragment.context, fragment.context.getResources().getString(R.string.pending));
                // The contact request runs on its own thread so the dialog is not held up by it.
                // The command message below is sent at once on this thread, without waiting for
                // that request.
                new Thread(new AddFriendRequestRunnable(this)).start();

                com.easemob.chatuidemo.utils.CmdMsgUtils.sendCmdMsg(
                        fragment.user.getId(),
                        "com.rs.xmc.intent.action.FRIEND_REQUEST");
                break;
            case "ADDED":
                DialogHelper.getInstance().showMessage(fragment.context, fragment.context.getResources().getString(R.string.is_friend));
                ((NotificationManager) fragment.context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(Long.valueOf(fragment.user.getId()).intValue());
                break;
            case "FRIEND_ALREADY":
                DialogHelper.getInstance().showMessage(fragment.context, fragment.context.getResources().getString(R.string.is_friend));
                break;
            case "FRIEND_REQUEST_ALREADY":
                DialogHelper.getInstance().showMessage(fragment.context, fragment.context.getResources().getString(R.string.friend_pending));
                break;
            case "OPERATE_WRONG":
                DialogHelper.getInstance().showMessage(fragment.context, fragment.context.getResources().getString(R.string.is_friend));
                break;
        }
    }
}
