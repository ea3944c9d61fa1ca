/*
 * Filters ContactAdapter's contacts by nickname prefix on the filter's worker thread and writes
 * the result into the adapter's displayed list. An empty or null prefix restores the adapter's
 * full snapshot. Otherwise a contact matches when its whole nickname, or any space-separated word
 * of it, starts with the prefix. The adapter passes in its own originalList, so both size logs
 * report the same list unless this field was null.
 */
package com.easemob.chatuidemo.adapter;

import android.widget.Filter;

import com.easemob.chatuidemo.domain.ChatUser;
import com.easemob.util.EMLog;

import java.util.ArrayList;
import java.util.List;

class ContactFilter extends Filter {
	List<ChatUser> originalList = null;
	final ContactAdapter adapter;

	public ContactFilter(ContactAdapter adapter, List<ChatUser> list) {
		this.adapter = adapter;
		originalList = list;
	}

	@Override
	protected synchronized FilterResults performFiltering(CharSequence prefix) {
		FilterResults results = new FilterResults();

		if (originalList == null)
			originalList = new ArrayList<ChatUser>();

		EMLog.d("ContactAdapter", "contacts original size: " + originalList.size());
		EMLog.d("ContactAdapter", "contacts copy size: " + adapter.originalList.size());

		if (prefix == null || prefix.length() == 0) {
			results.values = adapter.originalList;
			results.count = adapter.originalList.size();
		} else {
			String prefixString = prefix.toString();
			int count = originalList.size();
			final ArrayList<ChatUser> newValues = new ArrayList<ChatUser>();

			// The else branch and the break add each contact at most once. For prefix "jo", "Mary
			// Jones" fails the whole-name test but matches on the word "Jones".
			for (int i = 0; i < count; i++) {
				ChatUser chatUser= originalList.get(i);
				String nick = chatUser.getNick();

				// The full nick and single words are compared lowercased. A null nick
				// throws.
				if (nick.toLowerCase().startsWith(prefixString.toLowerCase())) {
					newValues.add(chatUser);
				} else {
					String[] words = nick.split(" ");
					int wordCount = words.length;

					for (int k = 0; k < wordCount; k++) {
						if (words[k].toLowerCase().startsWith(prefixString.toLowerCase())) {
							newValues.add(chatUser);
							break;
						}
					}
				}
			}

			results.values = newValues;
			results.count = newValues.size();			
		}

		EMLog.d("ContactAdapter", "contacts filter results size: " + results.count);
		return results;

	}

	@Override
	protected synchronized void publishResults(CharSequence contraint,
			FilterResults results) {
		// Refilling the adapter's displayed list changes the shown rows in place. filtering is
		// raised around notifyDataSetChanged so the snapshot keeps the unfiltered contacts.
		adapter.friendList.clear();
		adapter.friendList.addAll((List<ChatUser>)results.values);
		EMLog.d("ContactAdapter", "publish contacts filter results size: " + results.count);

		if (results.count > 0) {
			adapter.filtering = true;
			adapter.notifyDataSetChanged();
			adapter.filtering = false;
		}
		else {
			// With no matches only an invalidation is sent, so the snapshot is not refreshed.
			adapter.notifyDataSetInvalidated();
		}


	}
}
