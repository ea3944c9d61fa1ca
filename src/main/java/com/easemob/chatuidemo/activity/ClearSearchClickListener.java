/*
 * Clears the friend-request search text through its Editable and then hides the keyboard, in that
 * order, on each tap.
 */
package com.easemob.chatuidemo.activity;

import android.view.View;

/**
 * Clears the request search and hides the keyboard.
 */
class ClearSearchClickListener implements View.OnClickListener {
    final NewFriendsMsgActivity activity;

    ClearSearchClickListener(NewFriendsMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.searchEditText.getText().clear();
        activity.hideKeyboard();
    }
}
