package com.easemob.chatuidemo.activity;

import android.view.View;
import android.widget.AdapterView;

import com.rs.xmc.model.ListFriendRequestBean;
import com.rs.xmc.util.ActivityNavigator;

/**
 * Opens the profile of the user of the tapped request. Row 0 of the list is the pull-to-refresh
 * header, as in the context menu.
 */
class FriendRequestItemClickListener implements AdapterView.OnItemClickListener {
    final NewFriendsMsgActivity activity;

    FriendRequestItemClickListener(NewFriendsMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        int index = position - 1;
        if (index < 0 || index >= activity.adapter.getCount()) {
            return;
        }
        ListFriendRequestBean request = activity.adapter.getItem(index);
        ActivityNavigator.getInstance().openProfile(activity, request.user_id);
    }
}
