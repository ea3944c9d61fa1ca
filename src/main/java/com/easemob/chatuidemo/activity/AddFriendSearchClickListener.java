package com.easemob.chatuidemo.activity;

import android.content.Intent;
import android.view.View;

import com.rs.xmc.search.SearchActivity;

/**
 * A tap on the search field opens the user search.
 */
class AddFriendSearchClickListener implements View.OnClickListener {
    final EMAddFriendActivity activity;

    AddFriendSearchClickListener(EMAddFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, SearchActivity.class));
    }
}
