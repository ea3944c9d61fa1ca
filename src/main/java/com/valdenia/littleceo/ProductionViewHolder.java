/*
 * Holds the views of one production list item for the UltimateRecyclerview adapter. The cover,
 * icon, title, subtitle, container and status views are looked up by id once, at construction.
 * When bindView is false these fields stay null, so such holders must not have them read.
 */
package com.valdenia.littleceo;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 作品展示界面的列表项容器
 * 
 */
class ProductionViewHolder extends com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder {
	/**
	 * 封面背景图
	 */
	ImageView coverImage;
	/**
	 * 图标
	 */
	ImageView iconImage;
	/**
	 * 标题
	 */
	TextView titleText;
	/**
	 * 副标题
	 */
	TextView subtitleText;
	/**
	 * 容器
	 */
	RelativeLayout container;
	/**
	 * 状态文字
	 */
	TextView statusText;

	public ProductionViewHolder(View itemView, boolean bindView) {
		super(itemView);
		if (bindView)
			bindViews(itemView);
	}

	private void bindViews(View itemView) {
		coverImage = (ImageView) itemView.findViewById(R.id.cover_bg_image);
		iconImage = (ImageView) itemView.findViewById(R.id.image_icon);
		titleText = (TextView) itemView.findViewById(R.id.text_title);
		subtitleText = (TextView) itemView.findViewById(R.id.text_subtitle);
		container = (RelativeLayout) itemView.findViewById(R.id.container);
		statusText = (TextView) itemView.findViewById(R.id.text_status);
	}

}
