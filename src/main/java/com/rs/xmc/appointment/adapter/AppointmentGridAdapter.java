/*
 * Binds a list of appointment grid entries to grid cells, each showing a circular avatar loaded by
 * ImageLoader and a display name. The constructor passes the list to ArrayAdapter and also keeps
 * its own reference, so the superclass supplies the count while getView indexes the list directly.
 * Cell views are reused through a GridViewHolder stored as the view tag.
 */
package com.rs.xmc.appointment.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.rs.xmc.R;
import com.rs.xmc.model.AppointmentItemGridBean;
import com.rs.xmc.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * @ClassName: AppointmentGridAdapter
 * @Description: 群约显示信息的 GridView 适配器
 */
public class AppointmentGridAdapter extends ArrayAdapter<AppointmentItemGridBean> {
	private static final String TAG = AppointmentGridAdapter.class
			.getSimpleName();

	private LayoutInflater inflater;
	private Context context;
	private int layoutResId;
	/**
	 * 用户显示的图片参数配置
	 */
	private DisplayImageOptions displayOptions = null;
	/**
	 * 当前 GridView 的数据源
	 */
	private List<AppointmentItemGridBean> items = new ArrayList<AppointmentItemGridBean>();

	/**
	 * 
	 * 初始化 GridView 的适配器
	 */
	public AppointmentGridAdapter(Context context, int layoutResId,
			List<AppointmentItemGridBean> items) {
		// Handing the same list to the superclass keeps getCount in step with the list that
		// getView reads.
		super(context, layoutResId, items);

		this.layoutResId = layoutResId;
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
		this.items = items;
		// Built once and shared by every cell: the default contact avatar shows while loading, for
		// an empty URI and on failure, and RGB_565 uses two bytes per pixel.
		this.displayOptions = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.drawable.contact_default_avatar)
				.showImageOnFail(R.drawable.contact_default_avatar)
				.cacheInMemory(true).cacheOnDisk(true)
				.bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true)
				.showImageOnLoading(R.drawable.contact_default_avatar).build();
	}

	/**
	 * 
	 * @return 返回 items 的数量
	 */
	@Override
	public int getCount() {
		return super.getCount();
	}

	/**
	 * 获得指定位置的item Id
	 */
	@Override
	public long getItemId(int position) {
		// The position doubles as the id; a position at or past the end, e.g. 5 in a list of 5,
		// yields -1.
		return items != null && items.size() > position ? position : -1;
	}

	/**
	 * 获得指定子视图
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GridViewHolder holder;
		// 初始化部分与 ListView 相同
		if (convertView == null) {
			holder = new GridViewHolder();
			convertView = inflater.inflate(layoutResId, null);
			holder.avatar = (CircleImageView) convertView
					.findViewById(R.id.grid_appoint_avatar);
			holder.name = (TextView) convertView
					.findViewById(R.id.grid_appointment_name);

			// Keeping the holder in the tag lets a recycled convertView skip the findViewById
			// lookups.
			convertView.setTag(holder);
		} else {
			holder = (GridViewHolder) convertView.getTag();
		}

		AppointmentItemGridBean itemData = items.get(position);
		Log.e(TAG, "itemData---->" + itemData.display_name + " :::----->"
				+ itemData.image_url);

		// Runs on every bind, recycled or not, so the reused image view is pointed at this item's
		// URL.
		ImageLoader.getInstance().displayImage(itemData.image_url,
				holder.avatar, displayOptions);
		holder.name.setText(itemData.display_name);

		return convertView;
	}
}
