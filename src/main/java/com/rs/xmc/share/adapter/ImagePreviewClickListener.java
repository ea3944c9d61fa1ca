/*
 * Opens the photo pager for a post when one of its photos is selected. It passes the post's images
 * and descriptions and starts at the chosen index.
 */
package com.rs.xmc.share.adapter;

import com.rs.xmc.gsonbean.PostItemNew;
import com.rs.xmc.util.ActivityNavigator;
import com.rs.xmc.view.OnIndexSelectedListener;

import java.util.ArrayList;

class ImagePreviewClickListener implements OnIndexSelectedListener {
    final PostAdapter adapter;
    final PostItemNew post;

    ImagePreviewClickListener(PostAdapter adapter, PostItemNew postItemNew) {
        this.adapter = adapter;
        this.post = postItemNew;
    }

    @Override
    public void onIndexSelected(int index) {
        // The raw cast requires imageArrays to be an ArrayList at runtime; any other list type
        // throws ClassCastException here.
        ActivityNavigator.getInstance().openPhotoPagerWithDescriptions(this.adapter.context, (ArrayList) this.post.imageArrays, this.post.descriptionArrays, index);
    }
}
