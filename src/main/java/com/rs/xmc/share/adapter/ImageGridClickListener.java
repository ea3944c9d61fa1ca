/*
 * Opens the photo pager for a post when an image in its grid is chosen. It passes the post's
 * images and their descriptions and starts at the selected index.
 */
package com.rs.xmc.share.adapter;

import com.rs.xmc.gsonbean.PostItemNew;
import com.rs.xmc.util.ActivityNavigator;
import com.rs.xmc.view.OnIndexSelectedListener;

import java.util.ArrayList;

class ImageGridClickListener implements OnIndexSelectedListener {
    final PostAdapter adapter;
    final PostItemNew post;

    ImageGridClickListener(PostAdapter adapter, PostItemNew postItemNew) {
        this.adapter = adapter;
        this.post = postItemNew;
    }

    @Override
    public void onIndexSelected(int index) {
        // The image list is cast to ArrayList, so imageArrays must be an ArrayList at runtime or
        // the cast throws.
        ActivityNavigator.getInstance().openPhotoPagerWithDescriptions(this.adapter.context, (ArrayList) this.post.imageArrays, this.post.descriptionArrays, index);
    }
}
