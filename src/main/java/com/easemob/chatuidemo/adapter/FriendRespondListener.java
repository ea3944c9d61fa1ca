/*
 * Sends the user's answer to one friend request when its row button is tapped. It shows a progress
 * dialog that an outside touch cannot dismiss and disables the button. It then hands both to
 * RespondFriendCallback, which closes the dialog and re-enables the button when the server
 * answers.
 */
package com.easemob.chatuidemo.adapter;

import android.app.ProgressDialog;
import android.util.Log;
import android.view.View;

import com.rs.xmc.R;
import com.rs.xmc.Session;
import com.rs.xmc.data.AppConstants;
import com.rs.xmc.gsonbean.ParamsRespondFriend;
import com.rs.xmc.gsonbean.ResultRespondFriend;
import com.rs.xmc.model.ListFriendRequestBean;
import com.rs.xmc.friend.RespondFriendApi;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.util.DialogHelper;

class FriendRespondListener implements View.OnClickListener {
	
	final FriendRequestAdapter adapter;
	final ListFriendRequestBean request;
	/**
	 * Kept so RespondFriendCallback can re-enable the tapped view.
	 */
	View button;

	FriendRespondListener(FriendRequestAdapter adapter, ListFriendRequestBean request) {
		this.adapter = adapter;
		this.request = request;
	}

	@Override
	public void onClick(View v) {
		final ProgressDialog pg = new ProgressDialog(adapter.context);
		pg.setMessage(adapter.context.getResources().getString(R.string.word_in_process));
		pg.setCanceledOnTouchOutside(false);
		pg.show();
		
		button = v;
		v.setEnabled(false);
		try {
			int user_id = request.user_id;
			// True when the tapped view is action_button, where getView attaches this listener;
			// otherwise the answer is sent as DENIED.
			boolean isAgree = v.getId() == R.id.action_button;
			
			ParamsRespondFriend params = new ParamsRespondFriend();
			params.setAppver(AppConstants.appVersion);
			params.setOsver(AppConstants.osVersion);
			params.setUser_id(Session.getUserId());
			params.setFrom_user_id(user_id);
			params.setRespond_action(isAgree ? "ACCEPT" : "DENIED");
			
			ResponseCallback<ResultRespondFriend> responseCallback = new RespondFriendCallback(this, isAgree, pg);
			new RespondFriendApi(adapter.userId).respondFriend(params, responseCallback);
		} catch (Exception e) {
			e.printStackTrace();
			Log.e(FriendRequestAdapter.TAG, "send respond friend request failed", e);
			v.setEnabled(true);
			if(adapter.context != null) {
				DialogHelper.getInstance().showMessage(
						adapter.context,
						adapter.context.getResources().getString(R.string.respond_friend_failed)
						);
			}
			pg.dismiss();
		}
	}
}
