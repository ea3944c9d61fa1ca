/*
 * Opens the user search screen when the add-friend screen's row is tapped.
 */
package com.easemob.chatuidemo.activity;

import android.content.Intent;
import android.view.View;

import com.rs.xmc.search.SearchActivity;

/**
 * The "friend" row opens the user search.
 */
class SearchFriendClickListener implements View.OnClickListener {
    final EMAddFriendActivity activity;

    SearchFriendClickListener(EMAddFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The intent carries no extras.
        activity.startActivity(new Intent(activity, SearchActivity.class));
    }
}
