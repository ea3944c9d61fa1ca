/*
 * Runnable that refreshes the meet screen's message count views; setMsgCount posts it so that
 * refreshMsgCount runs on the UI thread.
 */
package com.rs.xmc.meet;

import com.rs.xmc.util.Logger;

class MsgNumRefreshTask implements Runnable {

    final MeetFragment fragment;

    MsgNumRefreshTask(MeetFragment paramMeetFragment) {
        fragment = paramMeetFragment;
    }

    @Override
    public void run() {
        Logger.info(MeetFragment.TAG, "----->run refreshMsgNumUI");
        fragment.refreshMsgCount();
    }
}
