/*
 * Runnable that starts the fragment's pull-to-refresh through autoRefresh.
 */
package com.rs.xmc.meet;

class RefreshRunnable implements Runnable {
    final MeetFragment fragment;

    RefreshRunnable(MeetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.refreshLayout.autoRefresh();
    }
}
