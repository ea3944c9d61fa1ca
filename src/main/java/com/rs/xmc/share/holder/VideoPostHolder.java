/*
 * Holder for video-only posts. bindContent loads the first image, after FileUtils strips its thumb
 * suffix, as the thumbnail, and makes a tap on it open the first video through a
 * VideoClickListener.
 */
package com.rs.xmc.share.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.rs.xmc.R;
import com.rs.xmc.gsonbean.PostItemNew;
import com.rs.xmc.util.FileUtils;
import com.rs.xmc.util.ImageOptions;

public class VideoPostHolder extends ShareViewHolder {
    private ImageView thumbView;

    public VideoPostHolder(Context ctx, View contentView, ItemActionListener listener) {
        super(ctx, contentView, listener);
    }

    @Override
    protected void setupViews(View contentView) {
        thumbView = (ImageView) contentView.findViewById(R.id.thumbnail);
    }

    @Override
    protected void bindContent(PostItemNew postItem) {
        String thumbUrl = postItem.imageArrays.size() > 0 ? postItem.imageArrays.get(0) : "";
        // Empty lists give empty strings; an empty video URL leads to a toast on tap rather than a
        // player.
        String videoUrl = postItem.videoArrays.size() > 0 ? postItem.videoArrays.get(0) : "";
        thumbUrl = FileUtils.removeThumbSuffix(thumbUrl);
        ImageLoader.getInstance().displayImage(thumbUrl, thumbView, ImageOptions.getCover1Options());
        // Setting a new listener on each bind replaces the old one, so a tap always uses the URL
        // of the post bound last.
        thumbView.setOnClickListener(new VideoClickListener(this, videoUrl));

    }
}
