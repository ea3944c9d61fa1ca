/*
 * Runs FriendRequestAdapter.acceptInvitation2 for the listener's request on the thread
 * RespondFriendCallback starts, then logs the request's user id whether or not the accept
 * succeeded.
 */
package com.easemob.chatuidemo.adapter;

import com.rs.xmc.util.Logger;

class AcceptInvitationRunnable implements Runnable {
	final RespondFriendCallback callback;

	AcceptInvitationRunnable(RespondFriendCallback callback) {
		this.callback = callback;
	}

	@Override
	public void run() {
		callback.listener.adapter.acceptInvitation2(callback.listener.request);
		Logger.error("acceptInvitation---->", "getId-->"+callback.listener.request.user_id);
	}
}
