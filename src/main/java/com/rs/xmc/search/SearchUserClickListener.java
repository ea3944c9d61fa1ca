/*
 * Opens the profile screen for a tapped search result. The tapped position indexes
 * SearchActivity.users, the same list UserAdapter shows, and that user's id is passed to
 * ProFileActivity.
 */
package com.rs.xmc.search;

import android.view.View;
import android.widget.AdapterView;

import com.rs.xmc.model.User;
import com.rs.xmc.profile.ProFileActivity;
import com.rs.xmc.util.ActivityNavigator;

class SearchUserClickListener implements AdapterView.OnItemClickListener {
    final SearchActivity activity;

    SearchUserClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        ActivityNavigator.getInstance().openActivityWithUserId(activity, ProFileActivity.class, ((User) activity.users.get(position)).getId());
    }
}
