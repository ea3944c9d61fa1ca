/*
 * Base class for the explore-page item holders. The constructor stores the context and view type,
 * then initViews finds the common views for type 0 (cover, avatar, price, rating) or type 1 (user
 * avatar, name, date, item title). After that it lets the subclass find its own views through
 * findViews. bind fills the common views from an UploadResourceItem via bindItem and then calls
 * the subclass's bindExtra. Any other view type leaves the common views null, and bindItem then
 * does nothing.
 */
package com.rs.xmc.explore.explorehomepage.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.rs.xmc.R;
import com.rs.xmc.gsonbean.ResultUploadResource;
import com.rs.xmc.resources.PriceFormatter;
import com.rs.xmc.util.ImageOptions;
import com.rs.xmc.util.TimeUtils;
import com.rs.xmc.view.CircleImageView;

import java.util.Date;

public abstract class BaseItemHolder {

    public CircleImageView avatar, sellerAvatar;
    public TextView title, productTitle, displayName, priceText, sellCount, dateText, itemTitle;
    public ImageView coverImage, thumbnail;
    public RatingBar ratingBar;
    public int viewType;

    /**
     * Package-visible so the click listeners in this package can start activities with it.
     */
    Context context;

    public BaseItemHolder(Context context,View baseView, int viewType) {
        this.context = context;
        this.viewType = viewType;
        // Called last so that context and viewType are already set when the lookups and the
        // overridable findViews read them.
        initViews(baseView);
    }

    /**
     * Fills only the views found for the same viewType. The position argument is not read.
     */
    private void bindItem(ResultUploadResource.UploadResourceItem item,int position) {
        if(viewType==0){
            ImageLoader.getInstance().displayImage(item.imageUrl, avatar, ImageOptions.getDefaultImageOptions());
            ImageLoader.getInstance().displayImage(item.minImage, thumbnail, ImageOptions.getCover1Options());

            if(item.displayName!= null||!"".equals(item.displayName)){
                title.setText(item.displayName);
            }
            if((""+item.sellCount)!=null||!"".equals(""+item.sellCount)){
                sellCount.setText(context.getString(R.string.m_purchases, item.sellCount));
            }
            if(item.productTitle!=null||!"".equals(item.productTitle)){
                productTitle.setText(item.productTitle);
            }
            // A negative nowPrice hides the price but keeps its space in the layout (INVISIBLE,
            // not GONE). Zero and above are shown in green, formatted by PriceFormatter inside the
            // rmb_money string.
            if(item.nowPrice >= 0.0F){
                priceText.setVisibility(View.VISIBLE);
                priceText.setText(context.getString(R.string.rmb_money,
                        PriceFormatter.format(item.nowPrice)));
                priceText.setTextColor(context.getResources().getColor(com.rs.xmc.R.color.green_500));
            }else{
                priceText.setVisibility(View.INVISIBLE);
            }
            ratingBar.setRating(item.productStars);

            // A new listener is set on every bind, replacing the no-op one from findCommonViews,
            // so the click targets the seller of the item now shown.
            avatar.setOnClickListener(new SellerClickListener(this,item));
        }else if(viewType==1){
            ImageLoader.getInstance().displayImage(item.imageUrl, sellerAvatar, ImageOptions.getDefaultImageOptions());
            // Date(long) takes myWallet_requestTime as milliseconds since the epoch.
            dateText.setText(TimeUtils.formatDate(new Date(item.myWallet_requestTime), "yyyy-MM-dd HH:mm"));
            dateText.setTextColor(context.getResources().getColor(com.rs.xmc.R.color.white_500));

            // An empty or null title leaves whatever text the view already had.
            if(item.productTitle!=null&&!"".equals(item.productTitle)){
                itemTitle.setText(item.productTitle);
            }

            if(item.displayName!=null&&!"".equals(item.displayName)){
                displayName.setText(item.displayName);
            }
            // Unlike type 0, the profile opened here is for the item's myWallet_buyUid.
            sellerAvatar.setOnClickListener(new BuyerClickListener(this,item));
        }
    }

    /**
     * Note the field and id pairing for type 0. sellCount comes from R.id.subtitle, productTitle
     * from R.id.priceText, priceText from R.id.sellCount and thumbnail from
     * R.id.vipEnTrustedBadge. bindItem writes each value into the view under that id.
     */
    private void findCommonViews(View baseView){
        if(viewType==0){
            coverImage = (ImageView) baseView.findViewById(R.id.coverImage);
            avatar = (CircleImageView) baseView.findViewById(R.id.avatar);
            title = (TextView) baseView.findViewById(R.id.title);
            sellCount= (TextView)baseView.findViewById(R.id.subtitle);
            productTitle= (TextView)baseView.findViewById(R.id.priceText);
            priceText= (TextView)baseView.findViewById(R.id.sellCount);
            thumbnail = (ImageView) baseView.findViewById(R.id.vipEnTrustedBadge);
            ratingBar = (RatingBar) baseView.findViewById(R.id.ratingBar);
            // A no-op listener fills the avatar's click slot until bind sets a
            // SellerClickListener.
            avatar.setOnClickListener(new BaseItemNoopListener(this));
        }else if(viewType==1){
            sellerAvatar= (CircleImageView)baseView.findViewById(R.id.userAvatarCiv);
            displayName= (TextView)baseView.findViewById(R.id.userNameTv);
            dateText= (TextView)baseView.findViewById(R.id.dateTv);
            itemTitle= (TextView)baseView.findViewById(R.id.itemTitleTv);
            // Same idea for type 1: bind later replaces this with a BuyerClickListener.
            sellerAvatar.setOnClickListener(new BaseItemNoopListenerB(this));
        }
    }

    /**
     * Hook that bind calls after bindItem, with the same item; subclasses may leave it empty.
     */
    protected abstract void bindExtra(Object item);

    /**
     * Hook called from the base constructor after the common views are found. At that point
     * subclass fields still hold their defaults.
     */
    protected abstract void findViews(View baseView);

    public void bind(ResultUploadResource.UploadResourceItem item,int position){
        // Common views are filled first and subclass extras second, so bindExtra can override what
        // bindItem set.
        bindItem(item,position);
        bindExtra(item);
    }

    public void initViews(View baseView){
        findCommonViews(baseView);
        findViews(baseView);
    }


}
