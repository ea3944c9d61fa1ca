/*
 * Holder for single-media posts (factory view type 2). bindExtra finds the thumbnail view.
 * bindContent loads the first image with its thumb suffix removed and wires a click that plays the
 * first video.
 */
package com.rs.xmc.profile.post;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.rs.xmc.R;
import com.rs.xmc.gsonbean.PostItemNew;
import com.rs.xmc.util.FileUtils;
import com.rs.xmc.util.ImageOptions;

public class ImagePostHolder extends PostViewHolder
{
    private ImageView imageView;

    public ImagePostHolder(Context context, View itemView, PostActionListener actionListener)
    {
        super(context, itemView, actionListener);
    }

    @Override
    protected void bindExtra(View itemView)
    {
        // Must run before bindContent, which dereferences imageView.
        imageView = (ImageView) itemView.findViewById(R.id.thumbnail);
    }

    @Override
    protected void bindContent(PostItemNew itemData)
    {
        // An empty image or video list falls back to "" instead of failing on get(0).
        String imageUrl = (itemData.imageArrays.size() > 0) ? itemData.imageArrays.get(0) : "";
        String videoUrl = (itemData.videoArrays.size() > 0) ? itemData.videoArrays.get(0) : "";

        ImageLoader.getInstance().displayImage(FileUtils.removeThumbSuffix(imageUrl), imageView, ImageOptions.getCover1Options());
        // A new listener is made on each bind, so a click uses the URL of the item bound last.
        imageView.setOnClickListener(new ImageLinkClickListener(this, videoUrl));
    }
}
