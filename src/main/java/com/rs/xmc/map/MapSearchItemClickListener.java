/*
 * Item click handler for the map's search list: it turns the clicked row position into a User
 * taken from the activity's teacherUsers and opens that user's profile.
 */
package com.rs.xmc.map;

import android.view.View;
import android.widget.AdapterView;

import com.rs.xmc.model.User;
import com.rs.xmc.util.ActivityNavigator;

class MapSearchItemClickListener implements AdapterView.OnItemClickListener {

    final MapActivity activity;

    MapSearchItemClickListener(MapActivity paramActivity) {
        activity = paramActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes teacherUsers directly, so that list must match the rows shown in
        // the same order.
        User user = (User) activity.teacherUsers.get(position);
        ActivityNavigator.getInstance().openProfile(activity, user.getId());
    }
}
