/*
 * Holder for multi-photo posts (factory view type 1). It passes the post's whole image list to a
 * PhotosView with the cover options, and getPhotosView exposes that view to callers.
 */
package com.rs.xmc.profile.post;

import android.content.Context;
import android.view.View;

import com.rs.xmc.R;
import com.rs.xmc.gsonbean.PostItemNew;
import com.rs.xmc.util.ImageOptions;
import com.rs.xmc.view.PhotosView;

public class PhotosPostHolder extends PostViewHolder
{
    private PhotosView photosView;

    public PhotosPostHolder(Context context, View itemView, PostActionListener actionListener)
    {
        super(context, itemView, actionListener);
    }

    public PhotosView getPhotosView()
    {
        return photosView;
    }

    @Override
    protected void bindExtra(View itemView)
    {
        // Must be set before bindContent, which calls setImages on it.
        photosView = (PhotosView) itemView.findViewById(R.id.photos_view);
    }

    @Override
    protected void bindContent(PostItemNew itemData)
    {
        photosView.setImages(itemData.imageArrays, ImageOptions.getCover1Options());
    }
}
