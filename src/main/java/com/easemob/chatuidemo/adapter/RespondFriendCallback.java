/*
 * Receives the server's answer to a friend-request response. Only a non-null result whose text
 * equals SUCCESS_RESPOND, ignoring case, counts as success. Every path dismisses the dialog and
 * re-enables the tapped button.
 */
package com.easemob.chatuidemo.adapter;

import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;

import com.easemob.chatuidemo.activity.NewFriendsMsgActivity;
import com.easemob.chatuidemo.utils.CmdMsgUtils;
import com.rs.xmc.gsonbean.ResultRespondFriend;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.util.Logger;

class RespondFriendCallback implements ResponseCallback<ResultRespondFriend> {
	
	final FriendRespondListener listener;
	final boolean isAgree;
	final ProgressDialog dialog;

	RespondFriendCallback(FriendRespondListener listener, boolean isAgree, ProgressDialog dialog) {
		this.listener = listener;
		this.isAgree = isAgree;
		this.dialog = dialog;
	}

	@Override
	public void onSuccess(ResultRespondFriend result) {
		if(result != null && "SUCCESS_RESPOND".equalsIgnoreCase(result.getResult())) {
			// An accepted request also sends the requester a command message, drops the request
			// from the displayed list and reloads a NewFriendsMsgActivity. It then starts a thread
			// for the chat-server accept.
			if(isAgree) {
				Logger.error(FriendRequestAdapter.TAG, "----->save \u522b\u4eba\u53d1\u9001\u7684\u597d\u53cb\u8bf7\u6c42\uff0c\u6211\u540c\u610f");
				CmdMsgUtils.sendCmdMsg(listener.request.user_id, "com.rs.xmc.intent.action.AGREE_FRIEND");
				listener.adapter.friendRequests.remove(listener.request);
				if(listener.adapter.context instanceof NewFriendsMsgActivity) {
					((NewFriendsMsgActivity)listener.adapter.context).resetAndLoad();
				}
				new Thread(new AcceptInvitationRunnable(this)).start();
			}
			NotificationManager nm = (NotificationManager)
					listener.adapter.context.getSystemService(Context.NOTIFICATION_SERVICE);
			// The notification id is the requester's user id, converted through Long back to int.
			nm.cancel(Long.valueOf(listener.request.user_id).intValue());
			dialog.dismiss();
			listener.button.setEnabled(true);
		} else {
			Log.e(FriendRequestAdapter.TAG, "----->response error");
			dialog.dismiss();
			listener.button.setEnabled(true);
		}
		
	}

	@Override
	public void onError(int errorCode) {
		// A transport error only logs, then restores the dialog and the button.
		Log.e(FriendRequestAdapter.TAG, "----->onError: " + errorCode);
		dialog.dismiss();
		listener.button.setEnabled(true);
	}
}
