/*
 * Filters FriendRequestAdapter's requests by display-name prefix on the filter's worker thread and
 * replaces the adapter's displayed list with the result. An empty or null prefix restores the
 * adapter's full snapshot. The adapter hands over its own originalRequests, so both size logs
 * report one list unless this field was null.
 */
package com.easemob.chatuidemo.adapter;

import android.widget.Filter;

import com.easemob.util.EMLog;
import com.rs.xmc.model.ListFriendRequestBean;

import java.util.ArrayList;
import java.util.List;

class FriendRequestFilter extends Filter {
	
	List<ListFriendRequestBean> originalRequests = null;
	final FriendRequestAdapter adapter;

	public FriendRequestFilter(FriendRequestAdapter adapter, List<ListFriendRequestBean> list) {
		this.adapter = adapter;
		this.originalRequests = list;
	}

	@Override
	protected synchronized FilterResults performFiltering(CharSequence prefix) {
		FilterResults results = new FilterResults();

		if (originalRequests == null)
			originalRequests = new ArrayList<ListFriendRequestBean>();

		EMLog.d(FriendRequestAdapter.TAG, "contacts original size: " + originalRequests.size());
		EMLog.d(FriendRequestAdapter.TAG, "contacts copy size: " + adapter.originalRequests.size());

		if (prefix == null || prefix.length() == 0) {
			results.values = adapter.originalRequests;
			results.count = adapter.originalRequests.size();
		}
		else {
			String prefixString = prefix.toString();
			int count = originalRequests.size();
			final ArrayList<ListFriendRequestBean> newValues = new ArrayList<ListFriendRequestBean>();

			for (int i = 0; i < count; i++) {
				ListFriendRequestBean request = originalRequests.get(i);
				String nick = request.display_name;

				// The whole-name test ignores case, but the word test below keeps the prefix's
				// case. So "Mary Jones" matches "Jo" but not "jo", and a null display name throws.
				if (nick.toLowerCase().startsWith(prefixString.toLowerCase())) {
					newValues.add(request);
				}
				else {
					String[] words = nick.split(" ");
					int wordCount = words.length;

					for (int k = 0; k < wordCount; k++) {
						if (words[k].startsWith(prefixString)) {
							newValues.add(request);
							break;
						}
					}
				}
			}

			results.values = newValues;
			results.count = newValues.size();			
		}

		EMLog.d(FriendRequestAdapter.TAG, "contacts filter results size: " + results.count);
		return results;

	}

	@Override
	protected synchronized void publishResults(CharSequence contraint,
			FilterResults results) {

		// Refilling the displayed list changes the shown rows in place. filtering is set around
		// notifyDataSetChanged so the snapshot keeps every request, and an empty result only
		// invalidates the list.
		adapter.friendRequests.clear();
		adapter.friendRequests.addAll((List<ListFriendRequestBean>)results.values);
		EMLog.d(FriendRequestAdapter.TAG, "publish contacts filter results size: " + results.count);
		if (results.count > 0) {
			adapter.filtering = true;
			adapter.notifyDataSetChanged();
			adapter.filtering = false;
		}
		else {
			adapter.notifyDataSetInvalidated();	
		}

	}
}
