/*
 * Shows a list of posts whose row layout and view holder depend on a post type computed by
 * PostViewFactory. getItemViewType asks the factory for the type. onCreateViewHolder has the
 * factory inflate the matching layout and build the holder with the shared PostActionListener.
 * onBindViewHolder lets the PostViewHolder fill itself. Photo taps in type-1 and type-0 posts are
 * routed to PostPhotoClickListener and PostDescPhotoClickListener, which read context and items
 * from this adapter when tapped.
 */
package com.rs.xmc.profile.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.rs.xmc.gsonbean.PostItemNew;
import com.rs.xmc.profile.post.PhotosPostHolder;
import com.rs.xmc.profile.post.PostActionListener;
import com.rs.xmc.profile.post.PostViewFactory;
import com.rs.xmc.profile.post.PostViewHolder;
import com.rs.xmc.profile.post.ShareTextPhotosHolder;

import java.util.ArrayList;

public class PostListAdapter extends com.marshalchen.ultimaterecyclerview.UltimateViewAdapter<RecyclerView.ViewHolder> {


    /**
     * Package-private so the photo click listeners can read the context and post list when a tap
     * happens.
     */
    Context context;
    ArrayList<PostItemNew> items;
    private ProfileItemMarker itemClickListener;
    private PostActionListener callback;

    public PostListAdapter(Context context, ArrayList<PostItemNew> items, PostActionListener callback) {
        this.context = context;
        this.items = items;
        this.callback = callback;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //设置条目布局
        View view = PostViewFactory.getInstance().inflateItemView(context, parent, viewType);
        //根据类型创建ViewHolder
        return PostViewFactory.getInstance().createPostHolder(context, view, viewType,callback);
    }

    public void setOnItemClickListener(ProfileItemMarker itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // The type must match the holder class createPostHolder builds for it, because
        // onBindViewHolder casts holders according to this value.
        return PostViewFactory.getInstance().resolvePostType(items.get(position));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Positions at or beyond items.size() are skipped. Type 1 holders are cast to
        // PhotosPostHolder and type 0 to ShareTextPhotosHolder, each getting a new listener tied
        // to this position; other types get no photo listener.
        if (position < items.size()) {
            //绑定数据
            ((PostViewHolder) holder).bindItem(items.get(position), position);
            //代码实现条目点击
            if(1 == getItemViewType(position)){
                ((PhotosPostHolder)holder).getPhotosView().setOnPhotoItemClickListener(new PostPhotoClickListener(this,position));
            }else if(getItemViewType(position) == 0){
                ((ShareTextPhotosHolder)holder).getPhotosView().setOnPhotoItemClickListener(new PostDescPhotoClickListener(this, position));
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder newFooterHolder(View view) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return null;
    }

    @Override
    public int getAdapterItemCount() {
        return 0;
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
