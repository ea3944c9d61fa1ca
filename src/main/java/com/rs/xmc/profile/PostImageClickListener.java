package com.rs.xmc.profile;

import java.util.ArrayList;

import com.rs.xmc.util.ActivityNavigator;
import com.rs.xmc.view.OnIndexSelectedListener;

/**
 * When an image index is selected, opens the photo pager with the post's images and descriptions,
 * starting at that index; for example, index 2 opens on the third image.
 */
class PostImageClickListener implements OnIndexSelectedListener {

    final PostDetailActivity1 postActivity;

    PostImageClickListener(PostDetailActivity1 activity) {
        postActivity = activity;
    }

    @Override
    public void onIndexSelected(int index) {
        ActivityNavigator.getInstance().openPhotoPagerWithDescriptions(postActivity, (ArrayList) postActivity.postItem.imageArrays, postActivity.postItem.descriptionArrays, index);
    }
}
