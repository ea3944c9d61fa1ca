/*
 * Adapter for the video picker grid that reads the fragment's videos list directly. Position 0 is
 * a fixed shoot-video cell and positions 1..n map to videos[position - 1], so the count is one
 * more than the list size. Cell height is pushed in from outside through setItemHeight, which
 * rebuilds the shared layout params, resizes the thumbnail loader and redraws. getView applies
 * those params to any cell whose height is stale and asks the loader for each video cell's
 * thumbnail.
 */
package com.easemob.chatuidemo.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.easemob.chatuidemo.domain.VideoInfo;
import com.easemob.chatuidemo.widget.RecyclingImageView;
import com.easemob.util.DateUtils;
import com.easemob.util.TextFormater;
import com.rs.xmc.R;

class ImageGridAdapter extends BaseAdapter {

    final ImageGridFragment fragment;
    private final Context context;
    private RelativeLayout.LayoutParams layoutParams;
    /**
     * Stays 0 until the layout listener reports a real height; until then cells use MATCH_PARENT
     * height.
     */
    private int itemHeight = 0;

    public ImageGridAdapter(ImageGridFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
        layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
    }

    public void setItemHeight(int height) {
        // Skipping an unchanged height avoids a redundant loader resize and redraw on repeated
        // layouts.
        if (height != itemHeight) {
            itemHeight = height;
            layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, itemHeight);
            fragment.thumbnailLoader.setImageSize(height);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        // An empty video list still yields 1, so the shoot-video cell is always present.
        return fragment.videos.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        // Returns null for the shoot-video cell.
        return position == 0 ? null : fragment.videos.get(position - 1);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup container) {

        GridViewHolder holder;
        if (convertView == null) {
            holder = new GridViewHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.video_item_square, container, false);
            holder.thumbnail = (RecyclingImageView) convertView.findViewById(R.id.thumbnail);
            holder.videoIcon = (ImageView) convertView.findViewById(R.id.video_icon);
            holder.durationText = (TextView) convertView.findViewById(R.id.time_txt);
            holder.sizeText = (TextView) convertView.findViewById(R.id.size_txt);
            holder.thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
            holder.thumbnail.setLayoutParams(layoutParams);
            convertView.setTag(holder);
        } else {
            holder = (GridViewHolder) convertView.getTag();
        }
        // Check the height matches our calculated column width
        if (holder.thumbnail.getLayoutParams().height != itemHeight) {
            holder.thumbnail.setLayoutParams(layoutParams);
        }

        // Label for the first cell; it is fetched on every call, though only position 0 uses it.
        String str = fragment.getResources().getString(R.string.shoot_video);
        if (position == 0) {
            // 第一个item用来打开快速拍摄入口
            holder.videoIcon.setVisibility(View.GONE);
            holder.durationText.setVisibility(View.GONE);
            holder.sizeText.setText(str);
            holder.thumbnail.setImageResource(R.mipmap.chat_video_recording);
        } else {
            holder.videoIcon.setVisibility(View.VISIBLE);

            // position - 1 skips the shoot-video cell; e.g. position 1 shows videos[0].
            VideoInfo video = fragment.videos.get(position - 1);

            holder.durationText.setVisibility(View.VISIBLE);
            holder.durationText.setText(DateUtils.toTime(video.duration));
            holder.sizeText.setText(TextFormater.getDataSize(video.size));
            // Resets a recycled cell to the placeholder before asking the loader for this video's
            // thumbnail.
            holder.thumbnail.setImageResource(R.drawable.image_default);
            fragment.thumbnailLoader.loadImage(video.path, holder.thumbnail);

        }
        return convertView;
    }
}
