package com.easemob.chatuidemo.activity;

import android.content.Intent;
import android.view.View;

/**
 * The "group" row opens the list of the user's groups.
 */
class SearchGroupClickListener implements View.OnClickListener {
    final EMAddFriendActivity activity;

    SearchGroupClickListener(EMAddFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, GroupsActivity.class));
    }
}
