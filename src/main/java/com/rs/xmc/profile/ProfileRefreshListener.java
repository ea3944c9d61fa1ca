package com.rs.xmc.profile;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh restarts paging by resetting pageOffset, cursorId and hasLoaded before
 * loadPosts, so the next request starts from offset 0.
 */
class ProfileRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final ProfileFragment2 profileFragment;

    ProfileRefreshListener(ProfileFragment2 fragment) {
        profileFragment = fragment;
    }

    @Override
    public void onRefresh() {
        profileFragment.pageOffset = 0;
        profileFragment.hasLoaded = false;
        profileFragment.cursorId = 0;
        profileFragment.loadPosts();
    }
}
