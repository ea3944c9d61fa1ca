/*
 * Feeds a list with a header at position 0, then product rows, with one ad row after every ten
 * products while ads last. getItemCount sizes the list, getItemViewType maps each position to
 * header, product or ad, and onBindViewHolder repeats the same arithmetic to turn a position into
 * an index into items or ads. These three methods share adsInterval and must stay consistent, or
 * rows get the wrong holder or index. Taps go out through the ads and item listeners set here, and
 * avatar taps open the seller's profile.
 */
package com.rs.xmc.explore.explorehomepage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.rs.xmc.R;
import com.rs.xmc.gsonbean.AdsResult.AdsInfo;
import com.rs.xmc.gsonbean.ExploreListRequestResult.ExploreListItem;
import com.rs.xmc.resources.IconResolver;
import com.rs.xmc.resources.PriceFormatter;
import com.rs.xmc.util.ImageOptions;

import java.util.List;

public class ExploreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    AdsActionListener adsListener;
    ItemClickListener2 itemListener;
    /**
     * Products between two ads; with 10 the ad slots are positions 11, 22, 33 and so on.
     */
    private final int adsInterval = 10;

    private List<ExploreListItem> items;
    private List<AdsInfo> ads;

    Context context;

    public ExploreAdapter(Context context,
                          List<ExploreListItem> items, List<AdsInfo> ads) {
        this.context = context;
        this.items = items;
        this.ads = ads;
    }

    /**
     * Fills one product row from items at itemIndex, a list index already stripped of the header
     * and ad offsets.
     */
    private void bindItem(HomeItemHolder holder, int itemIndex) {
        ExploreListItem item = items.get(itemIndex);

        ImageLoader.getInstance().displayImage(item.imageUrl, holder.avatar, ImageOptions.getDefaultImageOptions());
        ImageLoader.getInstance().displayImage(item.minImage, holder.badge, ImageOptions.getCover1Options());

        if ((item.displayName != null) || !("".equals(item.displayName))) {
            holder.title.setText(item.displayName);
        }
        if ((item.sellCount + "" != null) || !("".equals("" + item.sellCount))) {
            holder.subtitle.setText(context.getString(R.string.service_samples, item.sellCount));
        }
        if ((item.productTitle != null) || !("".equals(item.productTitle))) {
            holder.price.setText(item.productTitle);
        }

        // Zero or more shows the formatted price in red; a negative price hides the view but keeps
        // its space, since INVISIBLE is used rather than GONE.
        if (item.nowPrice >= 0) {
            holder.sold.setVisibility(View.VISIBLE);
            holder.sold.setText(context.getString(R.string.txt_sales, PriceFormatter.format(item.nowPrice)));
            holder.sold.setTextColor(context.getResources().getColor(R.color.red));
        } else {
            holder.sold.setVisibility(View.INVISIBLE);
        }

        holder.rating.setRating(item.pruductStars);
        // The listener gets itemIndex, not the adapter position, so callers can index items
        // directly.
        holder.itemView.setOnClickListener(new ExploreItemClickListener(this, itemIndex, item));
        holder.avatar.setOnClickListener(new SellerClickListener2(this, item));
        // Status 0 hides the badge; any other status asks IconResolver for a drawable.
        if (item.teacherCertStatus == 0) {
            holder.coverImage.setVisibility(View.GONE);
        } else {
            holder.coverImage.setVisibility(View.VISIBLE);
            holder.coverImage.setBackgroundResource(IconResolver.getInstance().getIconRes(item.teacherCertStatus));
        }
    }

    public void setAdsListener(AdsActionListener listener) {
        this.adsListener = listener;
    }

    public void setItemListener(ItemClickListener2 listener) {
        this.itemListener = listener;
    }

    @Override
    public int getItemCount() {
        // Count is header plus items plus one ad per full ten items, capped at ads.size(). For
        // example, 25 items and 3 ads give 25 + 2 + 1 = 28. If there are no ads, no ad
        // rows are counted. A null items list gives the header only.
        int count;
        if (items != null) {
            if (ads != null) {
                if (ads.size() > 0) {
                    count = items.size() + Math.min(ads.size(), items.size() / 10) + 1;
                } else {
                    count = items.size() + 1;
                }
            } else {
                count = items.size() + 1;
            }
        } else {
            count = 0 + 1;
        }

        return count;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // 0: header, 1: list item, 2: ad inserted after every adsInterval items
        int type;
        if (position == 0) {
            type = 0;
        } else {
            // Java division truncates toward zero, so positions 1 to 10 give linePos 0 with a
            // negative remainder and stay products; position 11 gives 0 with remainder 0, the
            // first ad; position 22 gives 1 with remainder 0, the second. Once linePos reaches
            // ads.size() no more ads appear.
            int linePos = (position - 1 - adsInterval) / (adsInterval + 1);
            if (linePos >= ads.size()) {
                type = 1;
            } else {
                int linePosys = (position - 1 - adsInterval) % (adsInterval + 1);
                if (linePosys == 0) {
                    type = 2;
                } else {
                    type = 1;
                }
            }
        }
        return type;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        if (type == 0) {
            // The header holder is not bound here.
            return;
        } else {
            // Same linePos as in getItemViewType; while it is below ads.size() an ad row uses it
            // as its index into ads.
            int linePos = (position - 1 - adsInterval) / (adsInterval + 1);
            if (linePos < ads.size()) {
                if (type == 2) {
                    AdsInfo adsInfo = ads.get(linePos);
                    ImageLoader.getInstance().displayImage(adsInfo.activityImage, ((AdsHolder) holder).image,
                            ImageOptions.getCover1Options());
                    ((AdsHolder) holder).itemView.setOnClickListener(new AdsClickListener(this, linePos, adsInfo));
                } else {
                    // Inside the ad region one ad follows every ten products, so subtract the ads
                    // passed: position 12 gives 12 - 1 - 1 = 10, the eleventh product.
                    int itemPos = position - 1 - (position - 1) / (adsInterval + 1);
                    if (itemPos < items.size()) {
                        bindItem((HomeItemHolder) holder, itemPos);
                    }
                }
            } else {
                // Past the last ad all of them lie above, so subtract every one: with 3 ads,
                // position 44 gives 44 - 1 - 3 = 40.
                int itemPos = position - 1 - ads.size();
                if (itemPos < items.size()) {
                    bindItem((HomeItemHolder) holder, itemPos);
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context parentContext = parent.getContext();
        RecyclerView.ViewHolder holder;
        if (viewType == 0) {
            // Header and ad rows inflate with the adapter's context, product rows with the
            // parent's.
            View view = LayoutInflater.from(context).inflate(R.layout.category_image_item, parent, false);
            holder = new ImageViewHolder(this, view);
        } else if (viewType == 2) {
            View view = LayoutInflater.from(context).inflate(R.layout.explore_list_ads_item, parent, false);
            holder = new AdsHolder(this, view);
        } else {
            View view = LayoutInflater.from(parentContext).inflate(R.layout.home_item, parent, false);
            holder = new HomeItemHolder(this, view);
        }

        return holder;
    }
}
