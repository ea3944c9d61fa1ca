package com.rs.xmc.appointment.adapter;

import android.widget.TextView;

import com.rs.xmc.view.CircleImageView;

/**
 * 
 * @ClassName: GridViewHolder
 * @Description: GridView展示的视图持有者
 */
class GridViewHolder {
	/**
	 * 头像图片
	 */
	CircleImageView avatar;
	/**
	 * 显示的名字
	 */
	TextView name;
}
