package com.rs.xmc.profile;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

/**
 * Pager adapter that builds one PhotoViewFragment per URL in the activity's imageUrls list. The
 * page count follows that list's size, and the state pager adapter drops fragments and recreates
 * them as pages scroll away and back.
 */
class PhotoPagerAdapter extends FragmentStatePagerAdapter {

    final PhotoPagerListActivity photoListActivity;

    public PhotoPagerAdapter(PhotoPagerListActivity activity, FragmentManager manager) {
        super(manager);
        photoListActivity = activity;
    }

    @Override
    public int getCount() {
        return photoListActivity.imageUrls.size();
    }

    @Override
    public Fragment getItem(int index) {
        return PhotoViewFragment.newInstance((String) photoListActivity.imageUrls.get(index));
    }
}
