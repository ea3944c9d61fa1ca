/*
 * Supplies a RecyclerView with one tile per category and one extra add tile at the end.
 * RecyclerView calls onCreateViewHolder and onBindViewHolder, which hand off to createHolder and
 * bindHolder. Binding gives each category tile an ItemClickListener and gives the last position an
 * AddClickListener. Selection state is held in the isSelected flags of the item list passed in.
 * Item clicks toggle those flags, and getSelectedIds reads them back. The SelectionListener set
 * through setSelectionListener receives the resulting id lists and add requests.
 */
package com.rs.xmc.meet.categorygrid;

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

public class CategoryGridAdapter extends RecyclerView.Adapter {

    /**
     * Package-visible so both click listeners can reach it; it holds null until
     * setSelectionListener runs.
     */
    SelectionListener listener;
    private Context context;
    private Resources resources;
    private ArrayList<CategorySelectItem> items;
    private DisplayImageOptions imageOptions = null;
    private int itemWidth;
    private int itemHeight;

    public CategoryGridAdapter(Context context, ArrayList<CategorySelectItem> items) {
        this.context = context;
        resources = context.getResources();
        this.items = items;
        imageOptions = ImageOptions.getThumbOptions();
        // Each tile is a quarter of the width that DialogHelper reports, so 1080 px gives 270 px
        // tiles.
        itemWidth = DialogHelper.getScreenWidth(context) / 4;
        itemHeight = (int) DisplayHelper.getInstance().dipToPx(70);
    }

    /**
     * Walks the items in list order and returns the ids of the flagged ones, or an empty list when
     * none are flagged.
     */
    final ArrayList<Integer> getSelectedIds() {
        ArrayList<Integer> ids = new ArrayList<Integer>();
        for (CategorySelectItem item : items) {
            if (item.isSelected) {
                ids.add(item.id);
            }
        }
        return ids;
    }

    public CategoryViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_item_category, parent, false);
        // Replaces the inflated layout params so every tile has the fixed size computed in the
        // constructor.
        view.setLayoutParams(new LinearLayout.LayoutParams(itemWidth, itemHeight));
        return new CategoryViewHolder(this, view);
    }

    public void bindHolder(CategoryViewHolder holder, int position) {
        // getItemCount reports one more than the list size, so the last position is the add tile;
        // every earlier position maps straight to items.
        if (position == getItemCount() - 1) {
            //to add view
            holder.textView.setVisibility(View.GONE);
            holder.imageView.setImageResource(R.mipmap.time_show_add_type);
            holder.itemView.setOnClickListener(new AddClickListener(this));
        } else {
            CategorySelectItem item = items.get(position);
            holder.textView.setVisibility(View.VISIBLE);
            holder.textView.setText(item.title);
            holder.textView.setTextColor(resources.getColor(R.color.gray_67));
            String url = item.icon;
            // A selected item shows iconAnt and a blue title instead of icon and a gray title.
            if (item.isSelected) {
                url = item.iconAnt;
                holder.textView.setTextColor(resources.getColor(R.color.blue_4d));
            }
            ImageLoader.getInstance().displayImage(url, holder.imageView, imageOptions);
            // A new listener is built on every bind, so it captures the item and position of this
            // bind.
            holder.itemView.setOnClickListener(new ItemClickListener(this, item, position));

        }

    }

    public void setSelectionListener(SelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list yields no tiles at all, not even the add tile; otherwise 3 items give 4
        // tiles.
        return items == null ? 0 : items.size() + 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((CategoryViewHolder) holder, position);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }


}
