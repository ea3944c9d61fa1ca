package com.rs.xmc.share.holder;

import android.content.Context;
import android.view.View;

import com.rs.xmc.R;
import com.rs.xmc.gsonbean.PostItemNew;
import com.rs.xmc.util.ImageOptions;
import com.rs.xmc.view.PhotosView;

/**
 * Holder for image-only posts.
 */
public class PhotosPostHolder extends ShareViewHolder {
    private PhotosView photosView;

    public PhotosPostHolder(Context ctx, View contentView, ItemActionListener listener) {
        super(ctx, contentView, listener);

    }

    /**
     * Returns the PhotosView found by setupViews, so callers outside the holder can reach the
     * image grid.
     */
    public PhotosView getPhotosView() {
        return photosView;
    }

    @Override
    protected void setupViews(View contentView) {
        photosView = (PhotosView) contentView.findViewById(R.id.photos_view);
    }

    @Override
    protected void bindContent(PostItemNew postItem) {
        // The post's image list is passed through unchanged, with the cover image options used for
        // every image in the grid.
        photosView.setImages(postItem.imageArrays, ImageOptions.getCover1Options());
    }
}
