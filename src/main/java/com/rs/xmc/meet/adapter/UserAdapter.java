/*
 * Binds user entries to grid cells for a RecyclerView. The constructor computes cell and image
 * sizes once from the screen width. UserViewHolder reads those package-private fields when it is
 * built, and each bind attaches an ItemClickListener that reports the position to
 * itemClickListener.
 */
package com.rs.xmc.meet.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.rs.xmc.resources.IconResolver;
import com.rs.xmc.model.UserParcel;
import com.rs.xmc.util.DisplayHelper;
import com.rs.xmc.util.ImageOptions;

import java.util.List;

public class UserAdapter extends RecyclerView.Adapter {
    OnItemClickListener itemClickListener;

    int itemWidth, itemHeight;
    int innerWidth, innerHeight;

    private List<UserParcel> users;

    private int spanCount = 3;
    private float aspectRatio = 1.5f;

    private DisplayImageOptions imageOptions = null;

    public UserAdapter(Context context, List<UserParcel> users) {
        this.users = users;

        // Screen width minus spanCount+1 gaps of 7dp, split into spanCount columns with integer
        // division. For example, a 1080px screen with 21px gaps gives (1080 - 84) / 3 = 332.
        itemWidth = (DisplayHelper.getInstance().getScreenWidth() - DisplayHelper.getInstance().dipToPixels(7.0F) * (spanCount + 1)) / spanCount;
        // For that example, an 8dp margin of 24px per side leaves a 284px square image; the cell
        // height is 332 * 1.5 = 498.
        innerWidth = itemWidth - DisplayHelper.getInstance().dipToPixels(8.0F) * 2;
        innerHeight = innerWidth;
        itemHeight = (int) ((float) itemWidth * aspectRatio);

        imageOptions = ImageOptions.getDefaultImageOptions();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public UserViewHolder createHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the item view layout params, which
        // UserViewHolder reads and resizes.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(
                2130968796, parent, false);

        return new UserViewHolder(this, itemView);
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((UserViewHolder) holder, position);
    }

    public void bindHolder(UserViewHolder holder, int position) {
        UserParcel user = users.get(position);

        ImageLoader.getInstance().displayImage(user.getImageUrl(), holder.image, imageOptions);

        holder.title.setText(user.getDisplayName());
        holder.subtitle.setText(user.getDescription());

        // A status of zero hides the badge. Any other status picks its background through
        // IconResolver.
        if (user.getTeacherCertStatus() == 0) {
            holder.badge.setVisibility(View.GONE);
        } else {
            holder.badge.setVisibility(View.VISIBLE);
            holder.badge.setBackgroundResource(IconResolver.getInstance().getIconRes(user.getTeacherCertStatus()));
        }

        // The position is captured at bind time, so a cell reports the position it was last bound
        // with.
        holder.itemView.setOnClickListener(new ItemClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return this.users == null ? 0 : this.users.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, and NO_ID is returned past the end of the list.
        if (users != null && users.size() > position) {
            return position;
        } else {
            return RecyclerView.NO_ID;
        }
    }
}
