/*
 * Runs on the UI thread after EMChatManager accepts a request. It saves the requester as a
 * ChatUser built from the user id, with the image URL as avatar and the display name as nick, and
 * then deletes that user's stored invite message.
 */
package com.easemob.chatuidemo.adapter;

import com.easemob.chatuidemo.db.UserDao;
import com.easemob.chatuidemo.domain.ChatUser;
import com.rs.xmc.model.ListFriendRequestBean;

class SaveContactRunnable implements Runnable {
	final FriendRequestAdapter adapter;
	final ListFriendRequestBean currentRequest;

	SaveContactRunnable(FriendRequestAdapter adapter, ListFriendRequestBean currentRequest) {
		this.adapter = adapter;
		this.currentRequest = currentRequest;
	}

	@Override
	public void run() {
		ChatUser chatUser = new ChatUser(String.valueOf(currentRequest.user_id));
		chatUser.setAvatar(currentRequest.image_url);
		chatUser.setNick(currentRequest.display_name);
		new UserDao(adapter.context).saveContact(chatUser);
		
		adapter.inviteDao.deleteMessage(String.valueOf(currentRequest.user_id));
	}
}
