/*
 * Holds the views of one item_list row for StringListAdapter and binds a row position to them.
 * bindViews must run first, on a freshly inflated row, because it looks up every child view. bind
 * then refreshes a recycled row: it attaches a new StringItemClickListener for the position and
 * sets the title to the string at that position. Of the looked-up views, only the title and the
 * three buttons are written.
 */
package com.rs.xmc.profile.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rs.xmc.R;

/**
 * 数据渲染表示原型
 */
class StringItemViewHolder {
    final StringListAdapter adapter;
    StringItemViewHolder(StringListAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * 范例按钮
     */
    private ImageView leftButton;
    /**
     * 范例按钮
     */
    private ImageView rightButton;
    /**
     * 按钮更多
     */
    private ImageView moreButton;

    private LinearLayout rowLayout;
    /**
     * 渲染：条目标题
     */
    private TextView titleView;
    /**
     * 渲染：条目子标题
     */
    private TextView subtitleView;
    /**
     * 渲染：数量
     */
    private TextView countView;
    /**
     * 渲染：标签
     */
    private TextView badgeView;
    /**
     * 渲染：图片
     */
    private ImageView coverView;
    /**
     * 渲染：图标
     */
    private ImageView iconView;

    /**
     * One listener instance serves all three buttons; StringItemClickListener tells them apart by
     * view id.
     */
    private void bindClickListeners(int position) {
        StringItemClickListener listener = new StringItemClickListener(adapter,position);
        leftButton.setOnClickListener(listener);
        rightButton.setOnClickListener(listener);
        moreButton.setOnClickListener(listener);
    }

    /**
     * Ends by calling bind, so a new row is fully populated after this single call.
     */
    final void bindViews(View convertView, int position) {
        titleView = (TextView) convertView.findViewById(R.id.item_list_title);
        coverView = (ImageView) convertView.findViewById(R.id.item_list_cover);
        iconView = (ImageView) convertView.findViewById(R.id.item_list_icon);
        leftButton = (ImageView) convertView.findViewById(R.id.item_list_left_icon);
        subtitleView = (TextView) convertView.findViewById(R.id.item_list_subtitle);
        countView = (TextView) convertView.findViewById(R.id.item_list_count);
        rightButton = (ImageView) convertView.findViewById(R.id.item_list_right_icon);
        badgeView = (TextView) convertView.findViewById(R.id.item_list_badge);
        moreButton = (ImageView) convertView.findViewById(R.id.item_list_more);
        rowLayout = (LinearLayout) convertView.findViewById(R.id.item_list_layout);

        bindClickListeners(position);
        bind(position);
    }

    final void bind(int position) {
        bindClickListeners(position);


        // position must be a valid index into adapter.items, or get throws.
        titleView.setText(adapter.items.get(position));
    }
}
