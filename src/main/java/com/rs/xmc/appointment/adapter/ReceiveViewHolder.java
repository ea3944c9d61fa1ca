/*
 * Holds the views of one appointment row, found once by id in the constructor so that binding can
 * set them directly, together with the owning adapter.
 */
package com.rs.xmc.appointment.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rs.xmc.R;
import com.rs.xmc.view.AvatarContainer;

/**
 * 应约适配器的视图持有者
 */

class ReceiveViewHolder extends RecyclerView.ViewHolder {
	/**
	 * Back reference to the adapter that created this holder.
	 */
	final ReceiveAdapter adapter;
	/**
	 * 约的头像
	 */
	AvatarContainer avatar;
	/**
	 * 群或个人的名称
	 */
	TextView nameText;
	/**
	 * 约消息的内容
	 */
	TextView content;
	/**
	 * 约的日期
	 */
	TextView dateText;
	/**
	 * 约的时间
	 */
	TextView timeText;
	RelativeLayout clickArea;
	/**
	 * 约的状态
	 */
	TextView statusText;

	/**
	 * Each cast must match the view type declared in item_apppintment, or creating the holder
	 * throws ClassCastException; the ids are shared with SendViewHolder.
	 */
	public ReceiveViewHolder(ReceiveAdapter adapter, View itemView) {
		super(itemView);
		this.adapter = adapter;
		avatar = (AvatarContainer) itemView.findViewById(R.id.item_appoint_avatar);
		content = (TextView) itemView.findViewById(R.id.item_appointment_content);
		dateText = (TextView) itemView.findViewById(R.id.item_appointment_date);
		timeText = (TextView) itemView.findViewById(R.id.item_appointment_time);
		clickArea = (RelativeLayout) itemView.findViewById(R.id.rl_appointment_content);
		statusText = (TextView) itemView.findViewById(R.id.item_appointment_status);
		nameText = (TextView) itemView.findViewById(R.id.item_appointment_name);
	}
}
