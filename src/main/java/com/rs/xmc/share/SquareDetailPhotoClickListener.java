/*
 * When a photo is selected, hides the reply keyboard and opens the photo pager at that index,
 * passing the post's image list and descriptions.
 */
package com.rs.xmc.share;

import com.rs.xmc.util.ActivityNavigator;
import com.rs.xmc.util.KeyboardUtil;
import com.rs.xmc.view.OnIndexSelectedListener;

import java.util.ArrayList;

class SquareDetailPhotoClickListener implements OnIndexSelectedListener {

    private final SquareDetailActivity activity;

    SquareDetailPhotoClickListener(SquareDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onIndexSelected(int index) {
        KeyboardUtil.hideKeyboard(activity.context, activity.replyInput);
        // The cast needs imageArrays to be an ArrayList at run time, or it throws
        // ClassCastException.
        ActivityNavigator.getInstance().openPhotoPagerWithDescriptions(
                activity,
                (ArrayList<String>) activity.post.imageArrays,
                activity.post.descriptionArrays,
                index);
    }

}
