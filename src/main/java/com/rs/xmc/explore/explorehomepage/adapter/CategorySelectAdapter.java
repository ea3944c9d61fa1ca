/*
 * Shows category tiles, each a quarter of the screen wide and 70 dp high, followed by one extra
 * tile. Real tiles show a title and an icon loaded through the image loader and report taps
 * through CategoryChangeListener; the extra tile shows a fixed image and opens a search screen.
 * getItemCount and bindHolder both rely on the extra tile sitting at index items.size().
 */
package com.rs.xmc.explore.explorehomepage.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.rs.xmc.R;
import com.rs.xmc.model.CategorySelectItem;
import com.rs.xmc.util.DialogHelper;
import com.rs.xmc.util.DisplayHelper;
import com.rs.xmc.util.ImageOptions;

import java.util.ArrayList;

public class CategorySelectAdapter extends RecyclerView.Adapter<CategorySelectHolder> {
    Context context;
    private ArrayList<CategorySelectItem> items;
    private DisplayImageOptions imageOptions = null;
    private Resources resources;
    private int itemWidth;
    private int itemHeight;
    CategoryChangeListener listener;

    public CategorySelectAdapter(Context context,
                                 ArrayList<CategorySelectItem> items) {
        this.context = context;
        resources = context.getResources();
        this.items = items;
        imageOptions = ImageOptions.getThumbOptions();

        // A quarter of the screen width, so four tiles fill it; on a 1080 px wide screen each tile
        // is 270 px.
        itemWidth = DialogHelper.getScreenWidth(context) / 4;
        itemHeight = (int) DisplayHelper.getInstance().dipToPx(70);
    }

    public CategorySelectHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_user_task, parent, false);
        // Fixed size params override the inflated layout so every tile gets the same dimensions.
        view.setLayoutParams(new LinearLayout.LayoutParams(
                itemWidth,
                itemHeight));
        return new CategorySelectHolder(this, view);
    }

    public void bindHolder(CategorySelectHolder holder, int position) {
        // the extra last cell opens the full category search
        if (position == items.size()) {
            holder.title.setVisibility(View.GONE);
            holder.image.setImageResource(R.mipmap.more_normal);
            holder.itemView.setOnClickListener(new SearchOpenClickListener(this));
        } else {
            CategorySelectItem item = items.get(position);
            // The title is made visible again because a recycled view may have been the extra
            // tile, which hid it.
            holder.title.setVisibility(View.VISIBLE);
            holder.title.setText(item.title);
            holder.title.setTextColor(resources.getColor(R.color.white));

            String image;
            image = item.icon;
            // The image loader fills the icon from item.icon with the thumbnail options chosen in
            // the constructor.
            ImageLoader.getInstance().displayImage(image, holder.image, imageOptions);
            holder.itemView.setOnClickListener(new CategorySelectClickListener(this, item));
        }
    }

    public void setListener(CategoryChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // One more than the item count for the trailing tile: 7 items give 8 tiles, with position
        // 7 the extra one. A null list shows nothing, not even that tile.
        return items == null ? 0 : items.size() + 1;
    }

    @Override
    public void onBindViewHolder(CategorySelectHolder holder, int position) {
        bindHolder(holder, position);
    }

    @Override
    public CategorySelectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }
}
