package com.easemob.chatuidemo.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touching the contact list hides the keyboard; the touch still reaches the list.
 */
class ContactTouchListener implements View.OnTouchListener {
    final MsgFriendsActivity activity;

    ContactTouchListener(MsgFriendsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        activity.hideKeyboard();
        return false;
    }
}
