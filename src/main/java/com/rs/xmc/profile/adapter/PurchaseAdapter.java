/*
 * Lists purchased resources: each row shows the seller's avatar, a product thumbnail, the seller's
 * name, a sold count, a title, a price, a star rating and a certification badge. Tapping the row
 * container opens the product detail, and tapping the avatar opens the seller's profile. Rows come
 * from ResourceUtils.inflateView and keep a PurchaseViewHolder in their tag for reuse.
 */
package com.rs.xmc.profile.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.rs.xmc.R;
import com.rs.xmc.gsonbean.PurchaseResourcesResult;
import com.rs.xmc.util.ImageOptions;
import com.rs.xmc.util.ResourceUtils;
import com.rs.xmc.view.CircleImageView;

import java.util.List;

public class PurchaseAdapter extends BaseAdapter {

    Context context;
    /**
     * Untyped list. getView casts each element to PurchaseResourcesItem, so an element of any
     * other type throws ClassCastException.
     */
    private List items;

    public PurchaseAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
    }


    @Override
    public int getCount() {
        // Count and lookups read the list passed in, which must not be null.
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Position doubles as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PurchaseViewHolder holder;
        View v = convertView;
        // Views are looked up once per inflated row, and recycled rows reuse the holder from their
        // tag.
        if (v == null) {
            v = ResourceUtils.inflateView(R.layout.list_item_purchase);
            // The holder receives the context and the inflated row when it is created.
            holder = new PurchaseViewHolder(this, context, v);
            holder.teacherBadge = (ImageView) v.findViewById(R.id.certified_icon);
            holder.avatar = (CircleImageView) v.findViewById(R.id.avatar);
            holder.name = (TextView) v.findViewById(R.id.seller_name);
            holder.sellCount = (TextView) v.findViewById(R.id.sold_count);
            holder.title = (TextView) v.findViewById(R.id.description);
            holder.price = (TextView) v.findViewById(R.id.price);
            holder.thumbnail = (ImageView) v.findViewById(R.id.thumbnail);
            holder.ratingBar = (RatingBar) v.findViewById(R.id.indicator_imageView);
            holder.container = (LinearLayout) v.findViewById(R.id.item_container);
            v.setTag(holder);
        } else {
            holder = (PurchaseViewHolder) v.getTag();
        }

        PurchaseResourcesResult.PurchaseResourcesItem item = (PurchaseResourcesResult.PurchaseResourcesItem) items.get(position);
        ImageLoader.getInstance().displayImage(item.imageUrl, holder.avatar, ImageOptions.getDefaultImageOptions());
        // The thumbnail uses the cover option set, and the avatar uses the default set.
        ImageLoader.getInstance().displayImage(item.minImage, holder.thumbnail, ImageOptions.getCover1Options());

        if (item.displayName != null || !"".equals(item.displayName)) {
            holder.name.setText(item.displayName);
        }
        // The sold count goes through the purchase_count format string, and the price below goes
        // through course_price.
        if(item.sellCount+""!=null||!"".equals(item.sellCount+""))
            holder.sellCount.setText(context.getString(R.string.purchase_count, item.sellCount));
        if (item.productTitle != null || !"".equals(item.productTitle)) {
            holder.title.setText(item.productTitle);
            holder.title.setText(item.productTitle);
        }
        if ((item.nowPrice + "" != null) || (item.nowPrice > 0)) {
            holder.price.setText(context.getString(R.string.course_price, item.nowPrice));
            // The price text also gets the price color on each bind.
            holder.price.setTextColor(context.getResources().getColor(R.color.price));
        }
        holder.ratingBar.setRating(item.productStars);
        // Status 0 and 2 hide the badge, 1 shows the teacher icon and 3 the institution icon. Any
        // other value leaves the recycled badge's visibility and image unchanged.
        if (item.teacherCertStatus == 0) {
            holder.teacherBadge.setVisibility(View.GONE);
        } else if (item.teacherCertStatus == 1) {
            holder.teacherBadge.setVisibility(View.VISIBLE);
            holder.teacherBadge.setImageResource(R.drawable.ic_teacher);
        } else if (item.teacherCertStatus == 2) {
            holder.teacherBadge.setVisibility(View.GONE);
        } else if (item.teacherCertStatus == 3) {
            holder.teacherBadge.setVisibility(View.VISIBLE);
            holder.teacherBadge.setImageResource(R.drawable.ic_institution);
        }

        // Listeners are rebuilt on each bind so taps use this row's item, not one a recycled view
        // showed before.
        holder.container.setOnClickListener(new PurchaseItemClickListener(this, item));
        holder.avatar.setOnClickListener(new PurchaseSellerClickListener(this, item));
        return v;
    }
}
