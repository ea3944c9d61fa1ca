/*
 * Receives the category selection from the adapter, hides the keyboard opened for the title field
 * and records the first selected id as the activity's skill id.
 */
package com.rs.xmc.explore.explorehomepage;

import com.rs.xmc.explore.explorehomepage.adapter.CategorySelectListener;
import com.rs.xmc.util.KeyboardUtil;
import com.rs.xmc.util.Logger;

import java.util.ArrayList;

class ExploreIdsListener implements CategorySelectListener {
    final ExplorePublishResourceActivity activity;

    ExploreIdsListener(ExplorePublishResourceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelectionChanged(ArrayList<Integer> ids) {
        KeyboardUtil.hideKeyboard(activity.context, activity.titleEdit);
        Logger.info(ExplorePublishResourceActivity.TAG, "----->ids: " + ids);

        // A null or empty list keeps the previous skillId; with ids [7, 3] it becomes 7.
        if (ids != null && ids.size() > 0) {
            activity.skillId = ids.get(0);
        }
    }
}
