/*
 * Handler for MainActivity's delayed work. Message 1001 refreshes the unread count, and 1002,
 * posted 3 seconds after onStart, runs checkXmcActivity; other codes are ignored.
 */
package com.rs.xmc;

import android.os.Handler;
import android.os.Message;

class MainHandler extends Handler {

    final MainActivity activity;

    MainHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1001:
                activity.updateUnreadLabel();
                break;
            case 1002:
                activity.checkXmcActivity();
                break;
            default:
                break;
        }
        super.handleMessage(msg);
    }
}
