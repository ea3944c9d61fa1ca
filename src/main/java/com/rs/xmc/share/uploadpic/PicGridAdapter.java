/*
 * RecyclerView adapter for the upload grid: picture cells for picList, followed by a pick cell and
 * a camera cell, capped at ten cells. Each bind chooses the cell kind from its position, shows one
 * of the holder's three views, and attaches a click listener that forwards to the shared
 * PicGridListener. setPicList swaps the list and redraws every cell.
 */
package com.rs.xmc.share.uploadpic;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.rs.xmc.R;
import com.rs.xmc.util.DialogHelper;

import java.util.ArrayList;

public class PicGridAdapter extends RecyclerView.Adapter<PicViewHolder> {

    Context context;
    PicGridListener listener;
    private int selectionCount = 0;
    private ArrayList<PicItem> picList;
    private Resources resources;
    private DisplayImageOptions displayOptions;
    private int itemWidth;
    private int itemHeight;

    public PicGridAdapter(Context context, ArrayList<PicItem> picList) {
        this.context = context;
        this.picList = picList;
        resources = context.getResources();
        displayOptions = new DisplayImageOptions.Builder()
                .showImageOnFail(R.drawable.ic_load_album)
                .considerExifParams(true).cacheOnDisk(false)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
        // Cells are square, one fifth of the screen width; on a 1080-pixel-wide screen each cell
        // is 216 by 216.
        itemWidth = DialogHelper.getScreenWidth(context) / 5;
        itemHeight = itemWidth;
        Log.e("SelectImageAdapter", "----->itemW: " + itemWidth + ", itemH: " + itemHeight);
    }

    /**
     * Each of the three show methods sets all three views, so a recycled holder never keeps
     * another kind's visibility.
     */
    private void showPicture(PicViewHolder holder) {
        holder.image.setVisibility(View.VISIBLE);
        holder.icon.setVisibility(View.GONE);
        holder.addButton.setVisibility(View.GONE);
    }

    private void showIcon(PicViewHolder holder) {
        holder.icon.setVisibility(View.VISIBLE);
        holder.image.setVisibility(View.GONE);
        holder.addButton.setVisibility(View.GONE);
    }

    private void showAddButton(PicViewHolder holder) {
        holder.addButton.setVisibility(View.VISIBLE);
        holder.image.setVisibility(View.GONE);
        holder.icon.setVisibility(View.GONE);
    }

    @Override
    public PicViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_image_grid, parent, false);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(itemWidth, itemHeight);
        view.setLayoutParams(layoutParams);

        return new PicViewHolder(this, view);
    }

    @Override
    public void onBindViewHolder(PicViewHolder holder, final int position) {
        // Position 9 is tested first, so the tenth cell is the camera cell. With 3 pictures there
        // are 5 cells: 0-2 are pictures, 3 is pick and 4 is camera. With 8 pictures, 8 is pick and
        // 9 is camera. With 9 or more, the pick cell disappears and a tenth picture is not shown.
        if (position == 9) {
            showAddButton(holder);
            holder.itemView.setOnClickListener(new CameraClickListener(this));
        } else if (position == picList.size()) {
            showIcon(holder);
            // PickClickListener calls the listener without a null check, so setListener must come
            // before any tap on this cell.
            holder.itemView.setOnClickListener(new PickClickListener(this));
        } else if (position == picList.size() + 1) {
            showAddButton(holder);
            holder.itemView.setOnClickListener(new CameraButtonClickListener(this));
        } else {
            showPicture(holder);
            PicItem item = picList.get(position);

            ImageLoader.getInstance().displayImage(item.uri.toString(), holder.image, displayOptions);
            holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            holder.image.setCornerRadius(R.dimen.image_corner_radius);
            // The gray border is set first and replaced with green only for selected items, so a
            // recycled cell drops an old highlight.
            holder.image.setBorderColor(resources.getColor(R.color.appGrayBackground));
            holder.image.setBorderWidth(R.dimen.image_boder_width);

            if (item.selected) holder.image.setBorderColor(resources.getColor(R.color.green_color_500));

            holder.itemView.setOnClickListener(new PicClickListener(this, position));
        }
    }

    public void setListener(PicGridListener listener) {
        this.listener = listener;
    }

    public void setPicList(ArrayList<PicItem> picList) {
        this.picList = picList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Two extra cells follow the pictures, capped at ten: 3 pictures give 5 cells, 8 or more
        // give 10, and a null list gives 0.
        return picList == null ? 0 : Math.min(10, picList.size()+2);
    }
}
