/*
 * On click, hides the keyboard over the title field and opens the photo pager at the given
 * position, with null as the third argument. The list and the position are fixed when the listener
 * is made.
 */
package com.rs.xmc.explore.explorehomepage;

import android.view.View;

import com.rs.xmc.util.ActivityNavigator;
import com.rs.xmc.util.KeyboardUtil;

import java.util.ArrayList;

class ShowImageClickListener implements View.OnClickListener {
    final ExplorePublishResourceActivity activity;
    final ArrayList list;
    final int position;

    ShowImageClickListener(ExplorePublishResourceActivity activity, ArrayList list, int position) {
        this.activity = activity;
        this.list = list;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        KeyboardUtil.hideKeyboard(activity.context, activity.titleEdit);
        ActivityNavigator.getInstance().openPhotoPagerWithDescriptions(activity.context, list, null, position);
    }
}
