/*
 * Clears the contact search text and hides the keyboard on a tap; any text watcher on the field
 * sees the empty text.
 */
package com.easemob.chatuidemo.activity;

import android.view.View;

/**
 * Clears the contact search and hides the keyboard.
 */
class ClearClickListener implements View.OnClickListener {
    final MsgFriendsActivity activity;

    ClearClickListener(MsgFriendsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.searchEditText.getText().clear();
        activity.hideKeyboard();
    }
}
