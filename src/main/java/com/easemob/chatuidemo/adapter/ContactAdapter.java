/*
 * Shows chat contacts with an avatar, a nickname and a letter header above the first row of each
 * alias group, and builds the sections for a fast-scroll index. friendList is the list the
 * ArrayAdapter displays, and originalList is a separate copy that ContactFilter filters from.
 * notifyDataSetChanged refreshes that copy except while a filter result is being published.
 * getSections must run before the two section lookups, because it builds their maps.
 */
package com.easemob.chatuidemo.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.easemob.chatuidemo.domain.ChatUser;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.rs.xmc.R;
import com.rs.xmc.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class ContactAdapter extends ArrayAdapter implements SectionIndexer {

	/**
	 * Unfiltered snapshot of the contacts; this same list object is handed to ContactFilter.
	 */
	List<ChatUser> originalList;
	/**
	 * The same list instance the superclass displays, so ContactFilter changes the shown rows by
	 * clearing and refilling it.
	 */
	List<ChatUser> friendList;
	List<String> sectionHeaders;
	private final DisplayImageOptions imageOptions;
	private SparseIntArray sectionPositions;
	private SparseIntArray sectionIndices;
	/**
	 * True only while ContactFilter publishes results, so notifyDataSetChanged does not copy the
	 * filtered rows into originalList.
	 */
	boolean filtering;

	private LayoutInflater inflater;
	private int layoutResId;
	private Context context;
	private ContactFilter filter;

	public ContactAdapter(Context context, int resource, List objects) {
		super(context, resource, objects);
		layoutResId = resource;

		friendList = objects;
		originalList = new ArrayList<ChatUser>();
		originalList.addAll(objects);

		inflater = LayoutInflater.from(context);
		this.context = context;
		// Each avatar shows the default drawable while loading, for an empty URI and on failure,
		// and is cached in memory and on disk.
		imageOptions = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.default_avatar)
		.showImageForEmptyUri(R.drawable.default_avatar)
		.showImageOnFail(R.drawable.default_avatar)
		.cacheInMemory(true)
		.cacheOnDisk(true)
		.bitmapConfig(Bitmap.Config.RGB_565)
		.build();
	}

	public ChatUser getChatUser(int position) {
		return (ChatUser)super.getItem(position);
	}

	@Override
	public int getCount() {
		return super.getCount();
	}

	@Override
	public Filter getFilter() {
		if ( filter == null )
			filter = new ContactFilter(this, originalList);
		return filter;
	}

	@Override
	public Object getItem(int position) {
		return getChatUser(position);
	}

	@Override
	public int getPositionForSection(int section) {
		// SparseIntArray.get returns 0 for a missing key, so an unknown section maps to position
		// 0.
		return sectionPositions.get(section);
	}

	@Override    
	public int getSectionForPosition(int position) {
		return sectionIndices.get(position);    
	}

	@Override
	public Object[] getSections() {
		// Position 0 always forms section 0 under the search header, whatever its alias. A later
		// row starts a new section when its non-null alias differs from the last header. For
		// aliases [any, A, A, B] the headers are [search, A, B], the section starts are {0:0, 1:1,
		// 2:3} and the rows map to sections {0, 1, 1, 2}.
		sectionPositions = new SparseIntArray();
		sectionIndices = new SparseIntArray();
		int count = getCount();
		sectionHeaders = new ArrayList<String>();
		sectionHeaders.add(getContext().getString(R.string.search_header));
		sectionPositions.put(0, 0);
		sectionIndices.put(0, 0);

		for (int i = 1; i < count; i++) {
			String letter = getChatUser(i).getAlias();

			Log.e("ContactAdapter", "contactadapter getsection getHeader:" + letter + " name:" + getChatUser(i).getUsername());
			int section = sectionHeaders.size() - 1;
			// A null alias keeps the row in the current section.
			if (letter != null && !letter.equals(sectionHeaders.get(section))) {
				sectionHeaders.add(letter);
				section++;
				sectionPositions.put(section, i);
			}

			sectionIndices.put(i, section);
		}

		return sectionHeaders.toArray(new String[sectionHeaders.size()]);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ContactViewHolder holder;

		if (convertView == null) {
			holder = new ContactViewHolder();

			convertView = inflater.inflate(layoutResId, parent, false);
			holder.avatarView = (CircleImageView) convertView.findViewById(R.id.contact_avatar);

			holder.titleView = (TextView) convertView.findViewById(R.id.subtile);
			holder.nickView = (TextView) convertView.findViewById(R.id.contact_name);
			holder.letterView = (TextView) convertView.findViewById(R.id.header);
			convertView.setTag(holder);
		} else {
			holder = (ContactViewHolder)convertView.getTag();
		}

		ChatUser chatUser = getChatUser(position);
		String letter = chatUser.getAlias();

		// The letter shows only on a group's first row. It is hidden when the alias is null or
		// equals the previous row's alias, except at position 0, and it is also hidden when the
		// alias is empty.
		if ( position != 0 && (letter == null || letter.equals(getChatUser(position - 1).getAlias()))) {
			holder.letterView.setVisibility(View.GONE);
		}
		else if ("".equals(letter)) {
			holder.letterView.setVisibility(View.GONE);
		}
		else
		{
			holder.letterView.setVisibility(View.VISIBLE);
			holder.letterView.setText(letter);
		}
		holder.nickView.setText(chatUser.getNick());
		holder.nickView.setTextColor(Color.rgb(33, 33, 33));
		holder.nickView.setTextSize(15);

		ImageLoader.getInstance().displayImage(chatUser.getAvatar(),holder.avatarView, imageOptions);

		if (holder.titleView != null) {
			holder.titleView.setVisibility(View.INVISIBLE);
		}

		return convertView;
	}

	@Override
	public void notifyDataSetChanged() {
		Log.e("notifyDataSetChanged", "notifyDataSetChanged");
		super.notifyDataSetChanged();

		// Runs after the superclass redraw. When data changes outside a filter, the snapshot is
		// rebuilt from the displayed list.
		if ( ! filtering ) {
			originalList.clear();
			originalList.addAll(friendList);
		}
	}
}
