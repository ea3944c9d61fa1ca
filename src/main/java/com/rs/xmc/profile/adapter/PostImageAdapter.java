/*
 * Lays out posts as a grid of fixed-size thumbnail cells. Each cell shows the post's first image
 * and, for some post types, a badge. The constructor computes the cell width and height once from
 * the screen width, and createItemView forces every inflated cell to that size. Taps reach the
 * ItemSelectListener given to setItemClickListener through a PostClickListener created on each
 * bind.
 */
package com.rs.xmc.profile.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.rs.xmc.R;
import com.rs.xmc.gsonbean.PostItemNew;
import com.rs.xmc.profile.post.PostViewFactory;
import com.rs.xmc.util.DisplayHelper;

import java.util.List;

public class PostImageAdapter extends com.marshalchen.ultimaterecyclerview.UltimateViewAdapter {

    private List<PostItemNew> items;

    ItemSelectListener itemClickListener;
    /**
     * Height-to-width factor for each cell; at 1 the cells are square.
     */
    private float ratio = 1;
    private int columnWidth;
    private int columns = 3;
    private int imageHeight;

    public PostImageAdapter(List<PostItemNew> items) {
        this.items = items;
        // Integer division: a screen 1080 pixels wide gives 360 per column, and one 1000 pixels
        // wide gives 333, dropping the remainder.
        this.columnWidth = DisplayHelper.getInstance().getScreenWidth() / columns;
        // Truncated to int, e.g. 360 * 1 = 360.
        this.imageHeight = (int) (columnWidth * ratio);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return this.createHolder(parent);
    }

    @Override
    public int getAdapterItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    @Override
    public RecyclerView.ViewHolder newFooterHolder(View view) {
        return this.createHolderForView(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.bindItem((PostImageViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.createItemView(parent, viewType);
    }

    public PostImageViewHolder createHolder(ViewGroup parent) {
        return null;
    }

    public PostImageViewHolder createHolderForView(View view) {
        return null;
    }

    public PostImageViewHolder createItemView(ViewGroup parent, int viewType){
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_post_grid, parent, false);

        // Overrides the layout's own size, so each cell is exactly one column wide and imageHeight
        // tall.
        view.getLayoutParams().width = columnWidth;
        view.getLayoutParams().height = imageHeight;
        return new PostImageViewHolder(view);
    }

    public void bindItem(PostImageViewHolder holder, final int position){
        // Positions at or beyond items.size() are left unbound.
        if (position < items.size()){
            PostItemNew item = items.get(position);
            // Only the first image is shown. Posts without images get the placeholder drawable, so
            // a recycled cell does not keep an old picture.
            if (item.imageArrays != null && item.imageArrays.size() > 0){
                ImageLoader.getInstance().displayImage(item.imageArrays.get(0), holder.imageView);
            } else {
                holder.imageView.setImageResource(R.drawable.bg_placeholder);
            }
            holder.imageView.setOnClickListener(new PostClickListener(this,position));

            int type = PostViewFactory.getInstance().resolvePostType(item);
            // Post types 2 and 4 from PostViewFactory show the badge. INVISIBLE, rather than GONE,
            // keeps the badge's space in the layout.
            if (type == 2 || type == 4) {
                holder.badgeView.setVisibility(View.VISIBLE);
            } else  {
                holder.badgeView.setVisibility(View.INVISIBLE);
            }
        }
    }

    public void setItemClickListener(ItemSelectListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder newHeaderHolder(View view) {
        return null;
    }

    @Override
    public long generateHeaderId(int position) {
        return -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return null;
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
    }
}
