/*
 * Scroll listener that asks the fragment for more users when the list nears its end.
 */
package com.rs.xmc.meet;

import android.util.Log;

import com.rs.xmc.widget.LoadMoreScrollListener;

class LoadMoreListener extends LoadMoreScrollListener {
    final MeetFragment fragment;

    LoadMoreListener(MeetFragment fragment, int visibleThreshold) {
        // The threshold goes to LoadMoreScrollListener, which decides when onLoadMore fires.
        super(visibleThreshold);
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        Log.i(MeetFragment.TAG, "----->onLoadMore");
        fragment.requestMeetUserList();
    }
}
