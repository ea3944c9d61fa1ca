/*
 * Holds the views of one purchase row. PurchaseAdapter fills each field after inflating the row
 * and stores the holder as the row's tag.
 */
package com.rs.xmc.profile.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.rs.xmc.view.CircleImageView;

public class PurchaseViewHolder {
    public ImageView thumbnail;
    public CircleImageView avatar;
    public TextView name;
    public TextView title;
    public TextView price;
    public TextView sellCount;
    public ImageView teacherBadge;
    public RatingBar ratingBar;
    final PurchaseAdapter adapter;
    /**
     * Package-private; the adapter attaches the row click listener to it.
     */
    LinearLayout container;
    private View rootView;

    public PurchaseViewHolder(PurchaseAdapter purchaseAdapter, Context context, View v) {
        this.adapter = purchaseAdapter;
        this.rootView = v;
    }

}
