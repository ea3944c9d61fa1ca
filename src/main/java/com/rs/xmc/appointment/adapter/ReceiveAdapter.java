/*
 * Binds received appointments to RecyclerView rows: onCreateViewHolder inflates item_apppintment
 * into a ReceiveViewHolder, and onBindViewHolder casts back to it and fills the avatar, name,
 * content, launch date and time and status label. Group appointments draw a composite avatar or a
 * default group picture and take their name from the chat SDK's local group record; one-to-one
 * appointments show the appointment's own image and name. Each bind installs a fresh
 * ReceiveClickListener holding the bound position, which forwards clicks to whatever listener
 * setItemClickListener has stored at click time.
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
import com.rs.xmc.Session;
import com.rs.xmc.model.AppointmentItemReceiveBean;
import com.rs.xmc.model.User;
import com.rs.xmc.util.ImageOptions;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 
 * @ClassName: ReceiveAdapter
 * @Description: 应约适配器
 */
public class ReceiveAdapter extends
		RecyclerView.Adapter {

	/**
	 * Reused for every row with the default locale and time zone; a launch_date of 7 March at
	 * 09:05 renders as 03-07 and 09:05.
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd"); // 月日的数据格式
	private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm"); // 时间的数据格式
	private Context context; // 上下文
	private List<AppointmentItemReceiveBean> items = new ArrayList<AppointmentItemReceiveBean>(); // 约信息
	/**
	 * item点击事件
	 */
	OnReceiveItemClickListener itemClickListener; // 条目点击事件
	private User currentUser; // 当前用户

	/**
	 * 
	 * 初始化应约适配器
	 */
	public ReceiveAdapter(Context context,
			List<AppointmentItemReceiveBean> items) {
		super();
		this.context = context;
		// Kept by reference, not copied, so the adapter reads whatever the caller's list holds at
		// bind time.
		this.items = items;

		// 获取当前登录用户
		currentUser = Session.getInstance().getUser();
	}

	/**
	 * 创建条目的视图控创建持有者
	 */
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
			int viewType) {
		return this.inflateViewHolder(parent, viewType);
	}

	/**
	 * 创建条目的视图控创建持有者的视图
	 * 
	 * @param parent
	 * @param viewType
	 * @return
	 */
	public ReceiveViewHolder inflateViewHolder(ViewGroup parent,
			int viewType) {
		// Inflating against parent with attachToRoot false gives the row the RecyclerView's layout
		// parameters and leaves attaching to the RecyclerView.
		View view = LayoutInflater.from(parent.getContext()).inflate(
				R.layout.item_apppintment, parent, false);

		return new ReceiveViewHolder(this, view);
	}

	/**
	 * item点击监听事件
	 * 
	 * @param itemInterface
	 */
	public void setItemClickListener(
			OnReceiveItemClickListener itemInterface) {
		this.itemClickListener = itemInterface;
	}

	/**
	 * 将视图持有者与数据绑定，依次展示数据
	 */
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder,
			int position) {
		// The cast holds because inflateViewHolder is the only factory here, so every holder is a
		// ReceiveViewHolder.
		this.bindItem((ReceiveViewHolder) holder, position);
	}

	/**
	 * 
	 * 根据适配器的数据内容展示数据，并且设置监听事件
	 */
	public void bindItem(ReceiveViewHolder holder, int position) {
		AppointmentItemReceiveBean item = items.get(position); // 一条约数据

		// Clearing first removes composite images left by the item this recycled holder showed
		// before.
		holder.avatar.clearImages();

		// 群的头像
		if (item.group_id > 0) {
			holder.avatar.setImageDrawable(null);
			// Status 3 with recipients builds a composite: the sender's image first, then at most
			// three recipient images, so 5 recipients give 1 + 3 = 4 URLs and 2 recipients give 1
			// + 2 = 3.
			if (item.appointment_status == 3) {
				int size = item.receive_user_ids.size();
				if (size > 0) {
					ArrayList<String> avatars = new ArrayList<String>();
					avatars.add(0, item.image_url);

					if (size >= 3) {
						for (int index = 0; index < 3; index++) {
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

			// The group is looked up by its id as a string; a null result or an empty group name
			// falls back to the test_group_name string.
			EMGroup group = EMGroupManager.getInstance().getGroup(
					String.valueOf(item.group_id));
			// 群名称
			if (group != null && (group == null || !TextUtils.isEmpty(group.getGroupName()))) {
				// A group named G with display_name U shows as "G (发起人:U)".
				holder.nameText.setText(group.getGroupName() + " (发起人:" + item.display_name + ")");
			} else {
				holder.nameText.setText(context.getResources().getString(
						R.string.test_group_name));
			}

		} else {
			// One-to-one rows use the rounded image options with the appointment's own image URL.
			ImageLoader.getInstance().displayImage(item.image_url,
					holder.avatar, ImageOptions.getRoundedImageOptions());

			holder.nameText.setText(item.display_name);
		}

		// 约内容
		holder.content.setText(item.content);
		// 约发送时间
		holder.dateText.setText(dateFormat.format(item.launch_date));
		holder.timeText.setText((timeFormat.format(item.launch_date)));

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

		// 视图点击事件控制
		holder.clickArea.setOnClickListener(new ReceiveClickListener(this, position));
	}

	/**
	 * @return 返回条目的数量
	 */
	@Override
	public int getItemCount() {
		// A null list counts as empty, giving zero rows.
		return items == null ? 0 : items.size();
	}

	/**
	 * 返回条目的ID
	 */
	@Override
	public long getItemId(int position) {
		// The position doubles as the id; a position past the end returns -1.
		return items != null && items.size() > position ? position : -1;
	}
}
