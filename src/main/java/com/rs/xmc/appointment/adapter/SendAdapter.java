/*
 * Binds the user's sent appointments to RecyclerView rows, following the same create, cast and
 * bind path as the received list but with SendViewHolder and SendClickListener. Group rows show a
 * composite of recipient avatars when status is 3, otherwise a default group picture, and take the
 * group name from the chat SDK's local record. One-to-one rows show the first recipient's image
 * and name. Status text and color follow appointment_status and, for status 3, whether
 * appointment_date is still ahead of the clock.
 */
package com.rs.xmc.appointment.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.easemob.chat.EMGroup;
import com.easemob.chat.EMGroupManager;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.rs.xmc.R;
import com.rs.xmc.model.AppointmentItemSendBean;
import com.rs.xmc.util.ImageOptions;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 我发起的约的适配器
 */
public class SendAdapter extends
		RecyclerView.Adapter {
	private static final String TAG = SendAdapter.class.getSimpleName();

	/**
	 * Reused for every row with the default locale and time zone; a launch_date of 7 March at
	 * 09:05 renders as 03-07 and 09:05.
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd"); // 月日的数据格式
	private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm"); // 时间的数据格式
	private Context context; // 上下文
	private List<AppointmentItemSendBean> items = new ArrayList<AppointmentItemSendBean>(); // 约信息
	/**
	 * item点击事件
	 */
	OnSendItemClickListener listener; // 条目点击事件

	/**
	 * 
	 * 初始化适配器
	 */
	public SendAdapter(Context context, List<AppointmentItemSendBean> items) {
		super();
		this.context = context;
		// Kept by reference, not copied, so the adapter reads whatever the caller's list holds at
		// bind time.
		this.items = items;
	}

	/**
	 * 创建条目的视图控创建持有者
	 */
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(
			ViewGroup parent, int viewType) {
		return this.inflateViewHolder(parent, viewType);
	}

	/**
	 * 创建条目的视图控创建持有者的视图
	 * 
	 * @param parent
	 * @param viewType
	 * @return
	 */
	public SendViewHolder inflateViewHolder(ViewGroup parent,
			int viewType) {
		// Uses the same row layout as the received list, so both holder types resolve the same
		// view ids.
		View view = LayoutInflater.from(parent.getContext()).inflate(
				R.layout.item_apppintment, parent, false);

		return new SendViewHolder(this, view);
	}

	/**
	 * item点击监听事件
	 * 
	 * @param listener
	 */
	public void setItemClickListener(
			OnSendItemClickListener listener) {
		this.listener = listener;
	}

	/**
	 * 将视图持有者与数据绑定，依次展示数据
	 */
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder,
			int position) {
		// The cast holds because inflateViewHolder is the only factory here, so every holder is a
		// SendViewHolder.
		this.bindItem((SendViewHolder) holder, position);
	}

	/**
	 * 
	 * 根据适配器的数据内容展示数据，并且设置监听事件
	 */
	public void bindItem(SendViewHolder holder, int position) {
		AppointmentItemSendBean item = items.get(position); // 一条约数据

		long groupId = item.group_id;
		// 群的头像
		holder.avatar.clearImages();

		// A positive group id selects the group layout; zero or negative is treated as a
		// one-to-one appointment.
		if (groupId > 0) {
			holder.avatar.setImageDrawable(null);
			// Status 3 with recipients shows only recipient images, capped at four: 6 recipients
			// give 4 URLs and 2 recipients give 2.
			if (item.appointment_status == 3) {
				int size = item.receive_user_ids.size();
				if (size > 0) {
					ArrayList<String> avatars = new ArrayList<String>();
					if (size >= 4) {
						for (int index = 0; index < 4; index++) {
							avatars.add(item.receive_user_ids.get(index).image_url);
						}
					} else {
						for (int index = 0; index < size; index++) {
							avatars.add(item.receive_user_ids.get(index).image_url);
						}
					}
					holder.avatar.loadImages(avatars, context);
				} else {
					String avatarUrl = "drawable://"
							+ R.drawable.contact_default_group_avatar;
					ImageLoader.getInstance().displayImage(avatarUrl,
							holder.avatar, ImageOptions.getDefaultImageOptions());
				}
			} else {
				String avatarUrl = "drawable://"
						+ R.drawable.contact_default_group_avatar;
				ImageLoader.getInstance().displayImage(avatarUrl,
						holder.avatar, ImageOptions.getDefaultImageOptions());
			}

			// The group is looked up by its id as a string; a null result or an empty name falls
			// back to test_group_name, and no initiator suffix is added.
			EMGroup group = EMGroupManager.getInstance().getGroup(
					String.valueOf(item.group_id));
			// 群名称
			if (group != null && (group == null || !TextUtils.isEmpty(group.getGroupName()))) {
				holder.nameText.setText(group.getGroupName());
			} else {
				holder.nameText.setText(context.getResources().getString(
						R.string.test_group_name));
			}
		} else {
			// One-to-one rows need at least one entry in receive_user_ids, since the first
			// recipient supplies both the image and the name.
			ImageLoader.getInstance().displayImage(
					item.receive_user_ids.get(0).image_url, holder.avatar,
					ImageOptions.getDefaultImageOptions());
			// 单个人的名字
			holder.nameText.setText(item.receive_user_ids.get(0).display_name);
		}

		holder.content.setText(item.content);
		// 约发送日期
		holder.dateText.setText(dateFormat.format(item.launch_date));
		// 约发送时间
		holder.timeText.setText((timeFormat.format(item.launch_date)));

		// The position is fixed at bind time; each rebind replaces the listener with one holding
		// the new position.
		holder.clickArea.setOnClickListener(new SendClickListener(this, position));

		// 约状态设置
		if (item.appointment_status == 1) {
			holder.statusText.setText(context.getResources().getString(R.string.appointment_send));
			holder.statusText.setTextColor(context.getResources().getColor(R.color.text_dark));
		} else if (item.appointment_status == 2) {
			holder.statusText.setText(context.getResources().getString(R.string.appointment_reject));
			holder.statusText.setTextColor(context.getResources().getColor(R.color.text_dark));
		} else if (item.appointment_status == 3) {
			if (item.appointment_date >= System.currentTimeMillis()) {
				holder.statusText.setText(context.getResources().getString(R.string.appointment_send));
				holder.statusText.setTextColor(context.getResources().getColor(R.color.purple_primary_color));
			} else {
				holder.statusText.setText(context.getResources().getString(R.string.appointment_timeout));
				holder.statusText.setTextColor(context.getResources().getColor(R.color.text_dark));
			}
		}
	}

	/*
	 * 获得item的条目数
	 */
	@Override
	public int getItemCount() {
		// A null list counts as empty, giving zero rows.
		return items == null ? 0 : items.size();
	}

	/*
	 * 获得指定视图的ID
	 */
	@Override
	public long getItemId(int position) {
		// The position doubles as the id; a position past the end returns -1.
		return items != null && items.size() > position ? position : -1;
	}
}
