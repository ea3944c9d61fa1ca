/*
 * Fills one ListView row per search or browse result with the seller avatar, names, sales count,
 * price, rating and badge images. getView reuses rows through a holder kept in the view tag, then
 * binds every field from the item at that position. bindRating and bindCertIcon handle the rating
 * bar and status badge, and an avatar tap goes to ProductSellerClick, which opens the seller's
 * profile.
 */
package com.rs.xmc.explore.explorehomepage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.rs.xmc.R;
import com.rs.xmc.gsonbean.GetSPByDIOrSearchResult;
import com.rs.xmc.util.ImageOptions;
import com.rs.xmc.view.CircleImageView;

import java.util.List;

public class ExploreProductAdapter extends ArrayAdapter<GetSPByDIOrSearchResult.GetSPByDIOrSearchBean> {

  /**
   * Package-private because ProductSellerClick reads it to start the profile activity.
   */
  Context context;
  private LayoutInflater inflater;



  public ExploreProductAdapter(Context context, int resource, List<GetSPByDIOrSearchResult.GetSPByDIOrSearchBean> objects) {
    super(context, resource, objects);
    this.context = context;
    inflater = LayoutInflater.from(this.context);
  }



  /**
   * Maps teacherCertStatus to the badge on holder.image. 0 hides it, and 1 and 3 each show their
   * own drawable. Any other value hides it.
   */
  private void bindCertIcon(ExploreItemHolder holder, GetSPByDIOrSearchResult.GetSPByDIOrSearchBean ep) {
    switch (ep.teacherCertStatus){
      case 0:
        holder.image.setVisibility(View.GONE);
        break;
      case 1:
        holder.image.setVisibility(View.VISIBLE);
        holder.image.setImageResource(R.drawable.img_shenheing);
        break;
      case 3:
        holder.image.setVisibility(View.VISIBLE);
        holder.image.setImageResource(R.drawable.img_xintong);
        break;
      default:
        holder.image.setVisibility(View.GONE);
        break;
    }
  }

  /* 评分 */
  private void bindRating(ExploreItemHolder holder, GetSPByDIOrSearchResult.GetSPByDIOrSearchBean ep) {
    float pruductStars = ep.pruductStars;
    holder.ratingBar.setRating(pruductStars);
  }

  @Override
  public View getView(final int position, View convertView, ViewGroup parent) {
    ExploreItemHolder holder = null;
    // A new row inflates the layout and looks up each child once, storing the holder in the tag; a
    // recycled row gets its holder back, and its views keep the earlier item's values until they
    // are overwritten below.
    if (convertView == null) {
      holder = new ExploreItemHolder(this);
      convertView = inflater.inflate(R.layout.explore_product_list_item, null);
      holder.avatar = (CircleImageView) convertView.findViewById(R.id.ep_avatar);
      holder.title = (TextView) convertView.findViewById(R.id.ep_title);
      holder.image = (ImageView) convertView.findViewById(R.id.ep_image);
      holder.sellCount = (TextView) convertView.findViewById(R.id.ep_sell_count);
      holder.productTitle = (TextView) convertView.findViewById(R.id.ep_product_title);
      holder.price = (TextView) convertView.findViewById(R.id.ep_price);
      holder.ratingBar = (RatingBar) convertView.findViewById(R.id.ep_ratingbar);
      holder.certIcon = (ImageView) convertView.findViewById(R.id.ep_cert_icon);
      convertView.setTag(holder);
    } else {
      holder = (ExploreItemHolder) convertView.getTag();
    }

    final GetSPByDIOrSearchResult.GetSPByDIOrSearchBean ep = getItem(position);

    // The avatar loads by URL with the default options; the listener is replaced on each bind, so
    // a tap opens the seller of the current item.
    ImageLoader.getInstance().displayImage(ep.imageUrl, holder.avatar, ImageOptions.getDefaultImageOptions());
    holder.avatar.setOnClickListener(new ProductSellerClick(this, ep));
    holder.title.setText(ep.displayName);
    String mfromat=context.getResources().getString(R.string.sellcount);
    // R.string.sellcount is used as a format pattern, and sellCount fills its placeholder.
    holder.sellCount.setText(String.format(mfromat,ep.sellCount));
    holder.productTitle.setText(ep.productTitle);
    holder.price.setText(context.getString(R.string.rmb_price, ep.nowPrice));
    // minImage goes into certIcon, while the status badge from teacherCertStatus goes into
    // holder.image in bindCertIcon.
    ImageLoader.getInstance().displayImage(ep.minImage, holder.certIcon, ImageOptions.getCover1Options());
    bindRating(holder, ep);
    bindCertIcon(holder, ep);
    return convertView;
  }
}
