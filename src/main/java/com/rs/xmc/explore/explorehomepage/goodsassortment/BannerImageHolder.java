/*
 * Banner page holder: createView makes one center-cropped ImageView, and updateUI loads either an
 * ad's image or a plain URL into it. updateUI also keeps the context for a later tap.
 */
package com.rs.xmc.explore.explorehomepage.goodsassortment;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.rs.xmc.convenientbanner.holder.Holder;
import com.rs.xmc.gsonbean.GetSPByDIOrSearchResult.GetSPByDIOrSearchAdverBean;
import com.rs.xmc.util.ActivityNavigator;
import com.rs.xmc.util.ImageOptions;

/**
 * One banner page: an image URL, or an ad whose tap opens its page.
 */
public class BannerImageHolder implements Holder<Object>, View.OnClickListener {
    private ImageView imageView;
    private Context context;
    private GetSPByDIOrSearchAdverBean adver;

    @Override
    public View createView(Context context) {
        // updateUI and onClick use this view, so createView must run before them.
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void updateUI(Context context, int position, Object data) {
        this.context = context;
        // Only ad beans get a click listener; any non-ad data is cast to String and used as an
        // image URL.
        if (data instanceof GetSPByDIOrSearchAdverBean) {
            adver = (GetSPByDIOrSearchAdverBean) data;
            ImageLoader.getInstance().displayImage(adver.activityImage, imageView, ImageOptions.getBannerOptions());
            imageView.setOnClickListener(this);
        } else {
            ImageLoader.getInstance().displayImage((String) data, imageView, ImageOptions.getBannerOptions());
        }
    }

    @Override
    public void onClick(View v) {
        // Uses the context and ad saved by the last updateUI call.
        ActivityNavigator.getInstance().openAdsBanner(context, adver.activityUrl, adver.activityName);
    }
}
