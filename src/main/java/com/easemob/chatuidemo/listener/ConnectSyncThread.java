/*
 * Runs AppContext.syncContacts on a new thread, so the contact sync that
 * GroupEventHandler.onConnected starts for a logged-in, contact-synced user does not run on the
 * callback's own thread.
 */
package com.easemob.chatuidemo.listener;

import com.easemob.applib.core.AppContext;

class ConnectSyncThread extends Thread {
    final GroupEventHandler owner;

    ConnectSyncThread(GroupEventHandler group) {
        super();
        owner = group;
    }

    @Override
    public void run() {
        AppContext.getInstance().syncContacts();
    }
}
