package com.rs.xmc.profile;

import android.support.v4.view.ViewPager;

/**
 * Tracks the profile pager: the selected page index is stored in pagerState, and scroll state
 * changes toggle the fragment's isFirstLoad flag.
 */
class ProfilePageChangeListener implements ViewPager.OnPageChangeListener {

    final ProfileFragment2 profileFragment;

    ProfilePageChangeListener(ProfileFragment2 fragment) {
        profileFragment = fragment;
    }

    @Override
    public void onPageScrollStateChanged(int i) {
        // The states follow the ViewPager constants: 0 (idle) leaves the flag as it is, 1
        // (dragging) clears it and 2 (settling) sets it.
        switch (i) {
            case 0:
                break;
            case 1:
                profileFragment.isFirstLoad = false;
                break;

            case 2:
                profileFragment.isFirstLoad = true;
                break;
        }
    }

    @Override
    public void onPageScrolled(int i, float f, int j) {
    }

    @Override
    public void onPageSelected(int pageIndex) {
        profileFragment.pagerState.setCurState(pageIndex);
    }
}
