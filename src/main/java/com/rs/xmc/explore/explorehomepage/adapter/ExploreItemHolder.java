/*
 * Plain holder for the child views of an ExploreProductAdapter row; it only stores references and
 * has no behaviour of its own.
 */
package com.rs.xmc.explore.explorehomepage.adapter;

import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.rs.xmc.view.CircleImageView;

class ExploreItemHolder {
    final ExploreProductAdapter owner;
    ImageView image;
    TextView title;
    TextView productTitle;
    TextView sellCount;
    RatingBar ratingBar;
    CircleImageView avatar;
    ImageView certIcon;
    TextView price;

    ExploreItemHolder(ExploreProductAdapter owner) {
        this.owner = owner;
    }
}
