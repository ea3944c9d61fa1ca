/*
 * Item click handler for the map's user list: it turns the clicked row position into a User taken
 * from the activity's normalUsers and opens that user's profile.
 */
package com.rs.xmc.map;

import android.view.View;
import android.widget.AdapterView;

import com.rs.xmc.model.User;
import com.rs.xmc.util.ActivityNavigator;

class MapListItemClickListener implements AdapterView.OnItemClickListener {

    final MapActivity activity;

    MapListItemClickListener(MapActivity paramActivity) {
        activity = paramActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes normalUsers directly, so the list on screen must be backed by
        // normalUsers in the same order, or the wrong profile opens.
        User user = (User) activity.normalUsers.get(position);
        ActivityNavigator.getInstance().openProfile(activity, user.getId());
    }
}
