/*
 * Lists incoming friend requests and shows either an accept button or a status text on each row,
 * and filters them by display name through FriendRequestFilter. friendRequests is the list the
 * ArrayAdapter displays, and originalRequests is a snapshot that notifyDataSetChanged refreshes
 * outside filtering. A button tap goes to FriendRespondListener and then RespondFriendCallback.
 * After a successful accept, a background thread calls acceptInvitation2, which accepts through
 * EMChatManager and then saves the contact on the UI thread.
 */
package com.easemob.chatuidemo.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Filter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chatuidemo.activity.NewFriendsMsgActivity;
import com.easemob.chatuidemo.db.InviteMessgeDao;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.rs.xmc.AppConstants;
import com.rs.xmc.R;
import com.rs.xmc.model.ListFriendRequestBean;
import com.rs.xmc.util.ImageOptions;
import com.rs.xmc.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class FriendRequestAdapter extends ArrayAdapter<ListFriendRequestBean> {
	
	static final String TAG = FriendRequestAdapter.class.getSimpleName();
	List<ListFriendRequestBean> originalRequests;
	/**
	 * The constructor replaces this initial empty list with the list given to the superclass.
	 */
	List<ListFriendRequestBean> friendRequests = new ArrayList<ListFriendRequestBean>();
	Context context;
	/**
	 * Shared field that every getView call reassigns to the current row's holder.
	 */
	FriendRequestViewHolder holder;
	InviteMessgeDao inviteDao;
	boolean filtering;
	/**
	 * Passed to RespondFriendApi, and replaced by the page name when the context is a
	 * NewFriendsMsgActivity.
	 */
	String userId = AppConstants.requestTag;
	
	private FriendRequestFilter cachedFilter;

	public FriendRequestAdapter(Context context, int resource, List<ListFriendRequestBean> objects) {
		super(context, resource, objects);
		this.context = context;
		if(this.context instanceof NewFriendsMsgActivity) {
			userId = ((NewFriendsMsgActivity)this.context).getPageName();
		}
		friendRequests = objects;
		
		inviteDao = new InviteMessgeDao(context);
		
		originalRequests = new ArrayList<ListFriendRequestBean>();
		originalRequests.addAll(objects);
	}

	@Override
	public Filter getFilter() {
		if (cachedFilter == null)
			cachedFilter = new FriendRequestFilter(this, originalRequests);
		return cachedFilter;
	}


	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View view;

		if (convertView == null) {
			holder = new FriendRequestViewHolder();
			view = View.inflate(context, R.layout.listview_item_contact, null);
			holder.avatar = (CircleImageView) view.findViewById(R.id.avatar);
			holder.nickText = (TextView) view.findViewById(R.id.name);
			holder.container = (RelativeLayout) view.findViewById(R.id.rl_container);
			holder.actionButton = (Button) view.findViewById(R.id.action_button);
			holder.statusText = (TextView) view.findViewById(R.id.status_text);
			view.setTag(holder);
		}
		else {
			holder = (FriendRequestViewHolder)convertView.getTag();
			view = convertView;
		}

		ListFriendRequestBean currentRequest = getItem(position);

		// Rows with request_type 1 show status text only: flag 0 shows processing and flag 1 shows
		// already added. Other rows show the accept button when flag is 0 and the already-added
		// text otherwise.
		int flag = currentRequest.flag;
		if(currentRequest.request_type == 1) {
			ImageLoader.getInstance().displayImage(friendRequests.get(position).image_url, holder.avatar,
					ImageOptions.getDefaultImageOptions());
			holder.nickText.setText(currentRequest.display_name);
			holder.actionButton.setVisibility(View.GONE);
			holder.statusText.setVisibility(View.VISIBLE);
			if(flag == 0) {
				holder.statusText.setText(context.getResources().getString(R.string.new_request_processing));
			} else if(flag == 1) {
				holder.statusText.setText(context.getResources().getString(R.string.already_add));
			}
			((ViewGroup) view).setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
		} else if(flag == 0) {
			// A new listener on each bind ties the recycled button to this row's request.
			FriendRespondListener listener = new FriendRespondListener(this, currentRequest);
			holder.actionButton.setOnClickListener(listener);
			holder.actionButton.setVisibility(View.VISIBLE);
			holder.statusText.setVisibility(View.GONE);
			ImageLoader.getInstance().displayImage(friendRequests.get(position).image_url, holder.avatar,
					ImageOptions.getDefaultImageOptions());
			holder.nickText.setText(currentRequest.display_name);
			((ViewGroup) view).setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
		} else {
			ImageLoader.getInstance().displayImage(friendRequests.get(position).image_url, holder.avatar,
					ImageOptions.getDefaultImageOptions());
			holder.nickText.setText(currentRequest.display_name);
			holder.actionButton.setVisibility(View.GONE);
			holder.statusText.setVisibility(View.VISIBLE);
			holder.statusText.setText(context.getResources().getString(R.string.already_add));
			((ViewGroup) view).setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
		}

		return view;
	}
	
	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
		// filtering is true only while FriendRequestFilter publishes, so filtered rows never
		// overwrite the snapshot.
		if (!filtering) {
			originalRequests.clear();
			originalRequests.addAll(friendRequests);
		}
	}
	
	/**
	 * Runs on a background thread from AcceptInvitationRunnable. The contact is saved only after
	 * EMChatManager accepts without throwing. The save is posted to the UI thread, which needs the
	 * context to be an Activity. Any exception, including a failed cast, is only logged.
	 */
	final void acceptInvitation2(ListFriendRequestBean currentRequest) {
		try {
			EMChatManager.getInstance().acceptInvitation(String.valueOf(currentRequest.user_id));
			((Activity)context).runOnUiThread(new SaveContactRunnable(this, currentRequest));
		} catch (Exception e) {
			Log.e(TAG, "acceptInvitationException------>" + e.getMessage());
		}
	}
}
