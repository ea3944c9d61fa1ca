/*
 * List adapter for square entries; each entry is a user row with up to three cover slots for that
 * user's shared posts. getView reuses the holder stored in the row's tag and binds the item. It
 * then resets the three covers and their paired icons and attaches the follow, fans and item
 * listeners. Last, bindItem picks a layout by the number of sub-posts: one, two, or three or more.
 * Each layout shows that many slots, loads their covers when imageArrays holds enough URLs, and
 * gives each slot its own click listener. followState is scratch space that FollowClickListener
 * writes before each toggle.
 */
package com.rs.xmc.share.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.rs.xmc.AppConfig;
import com.rs.xmc.MainActivity;
import com.rs.xmc.R;
import com.rs.xmc.gsonbean.ResultSquare.SquareItem;
import com.rs.xmc.gsonbean.ResultSquare.SquareItem.SharePostItem;
import com.rs.xmc.share.holder.ShareBaseHolder;
import com.rs.xmc.util.ImageOptions;
import com.rs.xmc.util.ToastUtils;

import java.util.List;

public class SquareAdapter extends BaseAdapter {
    /**
     * Written by FollowClickListener from followStates just before each toggle; 1 means followed,
     * and anything else means not followed.
     */
    int followState;
    Context context;
    List<SquareItem> squareItems;
    /**
     * Request tag for the follow calls. It defaults to AppConfig.requestTag and is replaced by the
     * page name when the context is a MainActivity.
     */
    String token = AppConfig.requestTag;
    private LayoutInflater inflater;

    public SquareAdapter(Context context, List<SquareItem> items) {
        this.context = context;
        if (this.context instanceof MainActivity) {
            this.token = ((MainActivity) this.context).getPageName();
        }
        this.squareItems = items;
        this.inflater = LayoutInflater.from(this.context);
    }

    private void bindItem(ShareBaseHolder holder, SquareItem item) {
        // postData must not be null, since size() is called on it directly.
        List<SharePostItem> subPosts = item.postData;
        // An empty postData hides the cover slots and binds nothing further for them.
        if (subPosts.size() <= 0) {
            holder.commentLayout.setVisibility(View.INVISIBLE);
            holder.shareLayout.setVisibility(View.INVISIBLE);
            holder.actionLayout.setVisibility(View.INVISIBLE);
            return;
        }
        // The number of sub-posts picks the layout, e.g. five sub-posts take the three-slot layout
        // and only the first three get a slot.
        if (subPosts.size() == 1) {
            bindOneImage(holder, item, subPosts);
        } else if (subPosts.size() == 2) {
            bindTwoImages(holder, item, subPosts);
        } else if (subPosts.size() >= 3) {
            bindThreeImages(holder, item, subPosts);
        } else {
            ToastUtils.showToast(this.context, this.context.getResources().getString(R.string.config_footer_0));
        }
    }

    /**
     * Shows all three slots. When at least three URLs exist, it loads covers 0 to 2 into
     * iconView1, iconView3 and iconView5. For each cover, a sub-post type of 2 shows the paired
     * icon (iconView2, iconView4 or iconView6) and type 1 hides it. Any other type leaves the slot
     * as getView reset it.
     */
    private void bindThreeImages(ShareBaseHolder holder, SquareItem item, List<SharePostItem> subPosts) {
        holder.commentLayout.setVisibility(View.VISIBLE);
        holder.shareLayout.setVisibility(View.VISIBLE);
        holder.actionLayout.setVisibility(View.VISIBLE);
        // With fewer than three URLs all covers are skipped as a group, yet the click listeners
        // below are still attached.
        if (item.imageArrays.size() >= 3) {
            // Cover i uses imageArrays.get(i), so the URLs must line up index for index with
            // postData.
            if ((subPosts.get(0)).postType == 1) {
                holder.iconView2.setVisibility(View.GONE);
                ImageLoader.getInstance().displayImage(item.imageArrays.get(0), holder.iconView1, ImageOptions.getCover1Options());
            } else if ((subPosts.get(0)).postType == 2) {
                holder.iconView2.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(item.imageArrays.get(0), holder.iconView1, ImageOptions.getCover1Options());
            }
            if ((subPosts.get(1)).postType == 1) {
                holder.iconView4.setVisibility(View.GONE);
                ImageLoader.getInstance().displayImage(item.imageArrays.get(1), holder.iconView3, ImageOptions.getCover1Options());
            } else if ((subPosts.get(1)).postType == 2) {
                holder.iconView4.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(item.imageArrays.get(1), holder.iconView3, ImageOptions.getCover1Options());
            }
            if ((subPosts.get(2)).postType == 1) {
                holder.iconView6.setVisibility(View.GONE);
                ImageLoader.getInstance().displayImage(item.imageArrays.get(2), holder.iconView5, ImageOptions.getCover1Options());
            } else if ((subPosts.get(2)).postType == 2) {
                holder.iconView6.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(item.imageArrays.get(2), holder.iconView5, ImageOptions.getCover1Options());
            }
        }
        // Each slot gets its own listener class, and every listener is built with the whole
        // sub-post list.
        holder.commentLayout.setOnClickListener(new ShareFirstPostClickListener(this, subPosts));
        holder.shareLayout.setOnClickListener(new ShareSecondPostClickListener(this, subPosts));
        holder.actionLayout.setOnClickListener(new ShareThirdPostClickListener(this, subPosts));
    }

    /**
     * Two-slot layout: the third slot is set INVISIBLE, so it keeps its space in the row without
     * being shown.
     */
    private void bindTwoImages(ShareBaseHolder holder, SquareItem item, List<SharePostItem> subPosts) {
        holder.commentLayout.setVisibility(View.VISIBLE);
        holder.shareLayout.setVisibility(View.VISIBLE);
        holder.actionLayout.setVisibility(View.INVISIBLE);
        // Covers load only with at least two URLs. For example, two sub-posts but one URL leave
        // both visible slots showing the cleared image from getView.
        if (item.imageArrays.size() >= 2) {
            if ((subPosts.get(0)).postType == 1) {
                holder.iconView2.setVisibility(View.GONE);
                ImageLoader.getInstance().displayImage(item.imageArrays.get(0), holder.iconView1, ImageOptions.getCover1Options());
            } else if ((subPosts.get(0)).postType == 2) {
                holder.iconView2.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(item.imageArrays.get(0), holder.iconView1, ImageOptions.getCover1Options());
            }
            if ((subPosts.get(1)).postType == 1) {
                holder.iconView4.setVisibility(View.GONE);
                ImageLoader.getInstance().displayImage(item.imageArrays.get(1), holder.iconView3, ImageOptions.getCover1Options());
            } else if ((subPosts.get(1)).postType == 2) {
                holder.iconView4.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(item.imageArrays.get(1), holder.iconView3, ImageOptions.getCover1Options());
            }
        }
        // This layout uses its own listener classes rather than those of the three-slot layout.
        holder.commentLayout.setOnClickListener(new SharePostClickListenerFirstAlt(this, subPosts));
        holder.shareLayout.setOnClickListener(new SharePostClickListenerSecondAlt(this, subPosts));
    }

    /**
     * One-slot layout: only the first slot is visible, and its cover loads when imageArrays is
     * non-empty.
     */
    private void bindOneImage(ShareBaseHolder holder, SquareItem item, List<SharePostItem> subPosts) {
        holder.commentLayout.setVisibility(View.VISIBLE);
        holder.shareLayout.setVisibility(View.INVISIBLE);
        holder.actionLayout.setVisibility(View.INVISIBLE);
        if (item.imageArrays.size() >= 1) {
            if ((subPosts.get(0)).postType == 1) {
                holder.iconView2.setVisibility(View.GONE);
                ImageLoader.getInstance().displayImage(item.imageArrays.get(0), holder.iconView1, ImageOptions.getCover1Options());
            } else if ((subPosts.get(0)).postType == 2) {
                holder.iconView2.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(item.imageArrays.get(0), holder.iconView1, ImageOptions.getCover1Options());
            }
        }
        holder.commentLayout.setOnClickListener(new SharePostClickListenerFirstAltB(this, subPosts));
    }

    @Override
    public int getCount() {
        return this.squareItems.size();
    }

    @Override
    public Object getItem(int position) {
        return this.squareItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ShareBaseHolder holder;
        // First use inflates post_item1layout and stores the holder in the tag. Later calls reuse
        // that holder, so every per-row value below must be set again on each call.
        if (convertView == null) {
            holder = new ShareBaseHolder(this.context);
            convertView = this.inflater.inflate(R.layout.post_item1layout, parent, false);
            holder.bindViews(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ShareBaseHolder) convertView.getTag();
        }
        holder.bind(this.squareItems.get(position), position);
        // The paired icons start hidden so a recycled row never keeps an icon from its earlier
        // item; bindItem shows them again according to each sub-post's type.
        holder.iconView2.setVisibility(View.GONE);
        holder.iconView4.setVisibility(View.GONE);
        holder.iconView6.setVisibility(View.GONE);
        // Covers are cleared before bindItem, so slots it does not load show no previous row's image.
        ImageLoader.getInstance().displayImage(null, holder.iconView1, ImageOptions.getCover1Options());
        ImageLoader.getInstance().displayImage(null, holder.iconView3, ImageOptions.getCover1Options());
        ImageLoader.getInstance().displayImage(null, holder.iconView5, ImageOptions.getCover1Options());
        // New listeners capture this position on each bind and replace those left from the row's
        // earlier item.
        holder.genderBadge.setOnClickListener(new FollowClickListener(this, position, holder));
        holder.likesContainer.setOnClickListener(new MessageClickListener(this, position));
        holder.avatarView.setOnClickListener(new ShareItemClickListener(this, position));
        // bindItem runs last so its visibility and cover changes override the resets above.
        bindItem(holder, this.squareItems.get(position));
        return convertView;
    }
}
