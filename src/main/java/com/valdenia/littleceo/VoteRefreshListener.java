/*
 * Pull-to-refresh listener for a VoteFragment grid in which both pull directions do nothing, so
 * pulling neither reloads nor loads more through this listener.
 */
package com.valdenia.littleceo;

import android.widget.GridView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class VoteRefreshListener implements PullToRefreshBase.OnRefreshListener2<GridView> {
    final VoteFragment fragment;

    VoteRefreshListener(VoteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
        // ignored
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
        // ignored
    }
}
