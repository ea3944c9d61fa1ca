/*
 * List adapter that shows posts in an attention feed. For each row it asks PostViewFactory for the
 * post's view type. It inflates a row and holder on first use, or reuses the holder kept in the
 * view's tag, and binds the post. It then attaches fresh click listeners: the avatar opens the
 * author's profile, photo views open the photo pager for types 1 and 0, and reply rows go to the
 * ReplyListener given to setListener.
 */
package com.rs.xmc.share.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.rs.xmc.gsonbean.PostItemNew;
import com.rs.xmc.profile.post.PostViewFactory;
import com.rs.xmc.share.AttentionFragment;
import com.rs.xmc.share.holder.ItemActionListener;
import com.rs.xmc.share.holder.PhotosPostHolder;
import com.rs.xmc.share.holder.ShareViewHolder;
import com.rs.xmc.share.holder.TextPhotosPostHolder;

import java.util.ArrayList;

public class PostAdapter extends BaseAdapter {
    /**
     * Package-visible so CommentClickListener can reach it; until setListener is called it is null
     * and reply taps do nothing.
     */
    ReplyListener listener;
    private ItemActionListener actionHandler;
    /**
     * Also read by the click listeners, which use it to start activities.
     */
    Context context;
    private int currentPosition;
    private int currentPostId;
    private AttentionFragment fragment = new AttentionFragment();
    private ArrayList<PostItemNew> items;

    public PostAdapter(Context ctx, ArrayList<PostItemNew> data, ItemActionListener actionHandler) {
        this.context = ctx;
        this.items = data;
        this.actionHandler = actionHandler;
    }

    private int resolvePostType(PostItemNew item) {
        return PostViewFactory.getInstance().resolvePostType(item);
    }

    public void setListener(ReplyListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    /**
     * resolvePostType must return values from 0 to 4, because ListView requires every view type to
     * be below this count.
     */
    @Override
    public int getViewTypeCount() {
        return 5;
    }

    @Override
    public int getItemViewType(int position) {
        return resolvePostType(this.items.get(position));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ShareViewHolder holder;
        PostItemNew item = this.items.get(position);
        this.currentPostId = item.postID;
        this.currentPosition = position;
        int viewType = PostViewFactory.getInstance().resolvePostType(item);
        if (convertView == null) {
            convertView = PostViewFactory.getInstance().inflateItemView(this.context, parent, viewType);
            holder = PostViewFactory.getInstance().createShareHolder(this.context, convertView, viewType, this.actionHandler);
            convertView.setTag(holder);
        } else {
            // ListView hands back only views of the requested type, so the tag holds a holder
            // built for this same view type.
            holder = (ShareViewHolder) convertView.getTag();
        }
        holder.bind(item, position);
        // Listeners are replaced on every bind, because a recycled holder still carries the
        // listeners of its previous post.
        holder.avatar.setOnClickListener(new ProfileClickListener(this, item));
        // Type 1 rows use PhotosPostHolder and type 0 rows use TextPhotosPostHolder; other types
        // get no photo listener.
        if (viewType == 1) {
            ((PhotosPostHolder) holder).getPhotosView().setOnPhotoItemClickListener(new ImagePreviewClickListener(this, item));
        } else if (viewType == 0) {
            ((TextPhotosPostHolder) holder).getPhotosView().setOnPhotoItemClickListener(new ImageGridClickListener(this, item));
        }
        holder.replyList.setOnItemClickListener(new CommentClickListener(this, holder, item));
        return convertView;
    }
}
