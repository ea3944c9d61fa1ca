/*
 * RecyclerView view holder for one home list row. The constructor looks up the cover, avatar,
 * title, subtitle, price, sold count, badge and rating views once, so binding code can set them
 * without repeated lookups. It then attaches a HomeItemClickListener to the avatar.
 */
package com.rs.xmc.explore.explorehomepage.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.rs.xmc.R;
import com.rs.xmc.view.CircleImageView;

class HomeItemHolder extends RecyclerView.ViewHolder {

    public ImageView coverImage, badge;
    public CircleImageView avatar;
    public TextView title, subtitle, price, sold;
    public RatingBar rating;
    /**
     * Adapter that created this holder.
     */
    final ExploreAdapter owner;

    public HomeItemHolder(ExploreAdapter adapter, View itemView) {
        super(itemView);
        owner = adapter;
        coverImage = (ImageView)itemView.findViewById(R.id.coverImage);
        avatar = (CircleImageView) itemView.findViewById(R.id.avatar);
        avatar = (CircleImageView) itemView.findViewById(R.id.avatar);
        title = (TextView)itemView.findViewById(R.id.title);
        subtitle = (TextView)itemView.findViewById(R.id.subtitle);
        price = (TextView)itemView.findViewById(R.id.priceText);
        sold = (TextView)itemView.findViewById(R.id.sellCount);
        badge = (ImageView) itemView.findViewById(R.id.vipEnTrustedBadge);
        rating = (RatingBar) itemView.findViewById(R.id.ratingBar);
        // The row layout must contain R.id.avatar, otherwise avatar is null and this call throws a
        // NullPointerException.
        avatar.setOnClickListener(new HomeItemClickListener(this, adapter));
    }

}
