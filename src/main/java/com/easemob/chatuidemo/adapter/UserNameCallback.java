/*
 * Fills a text view with the first looked-up user's display name, followed by the
 * accept-friend-request text when isAgree is set. A null or empty list leaves the text unchanged.
 */
package com.easemob.chatuidemo.adapter;

import android.util.Log;
import android.widget.TextView;

import com.easemob.chat.EMMessage;
import com.rs.xmc.R;
import com.rs.xmc.model.User;
import com.rs.xmc.callback.UserListCallback;

import java.util.List;

class UserNameCallback implements UserListCallback {
	
	final ConversationAdapter adapter;
	final boolean isAgree;
	final TextView textView;
	final EMMessage message;

	UserNameCallback(ConversationAdapter adapter, boolean isAgree, TextView textView, EMMessage message) {
		this.adapter = adapter;
		this.isAgree = isAgree;
		this.textView = textView;
		this.message = message;
	}

	@Override
	public void onSuccess(List<User> users) {
		if(users != null && users.size() > 0) {
			if(isAgree) {
				textView
				.setText(
						users.get(0).getDisplayNameOrName("") + " "+ 
						adapter.context.getResources().getString(R.string.accept_friend_request));
			} else {
				textView.setText(users.get(0).getDisplayNameOrName(""));
			}
		}
	}

	@Override
	public void onError(int errorCode) {
		Log.e("ChatAllHistoryAdapter", "----->onFailure: " + errorCode);
		// When the lookup fails, the message's sender id stands in for the name.
		textView.setText(message.getFrom());
	}
}
