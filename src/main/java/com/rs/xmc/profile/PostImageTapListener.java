package com.rs.xmc.profile;

import java.util.ArrayList;

import com.rs.xmc.util.ActivityNavigator;
import com.rs.xmc.view.OnIndexSelectedListener;

/**
 * Opens the photo pager on the tapped image index and passes the post's imageArrays and
 * descriptionArrays, behaving the same as PostImageClickListener.
 */
class PostImageTapListener implements OnIndexSelectedListener {

    final PostDetailActivity1 postActivity;

    PostImageTapListener(PostDetailActivity1 activity) {
        postActivity = activity;
    }

    @Override
    public void onIndexSelected(int index) {
        ActivityNavigator.getInstance().openPhotoPagerWithDescriptions(postActivity, (ArrayList) postActivity.postItem.imageArrays, postActivity.postItem.descriptionArrays, index);
    }
}
