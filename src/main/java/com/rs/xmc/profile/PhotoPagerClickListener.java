package com.rs.xmc.profile;

import android.view.View;

/**
 * Click listener that forwards any view click to the photo pager activity's onBackClicked, so that
 * view acts as a back button.
 */
class PhotoPagerClickListener implements View.OnClickListener {

    final PhotoPagerListActivity photoListActivity;

    PhotoPagerClickListener(PhotoPagerListActivity activity) {
        photoListActivity = activity;
    }

    @Override
    public void onClick(View view) {
        photoListActivity.onBackClicked();
    }
}
