/*
 * Click handler on a video preview that hides the keyboard and opens the player for its URL; an
 * empty URL shows a retry toast instead.
 */
package com.rs.xmc.explore.explorehomepage;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.rs.xmc.R;
import com.rs.xmc.util.ActivityNavigator;
import com.rs.xmc.util.KeyboardUtil;
import com.rs.xmc.util.Logger;
import com.rs.xmc.util.ToastUtils;

class VideoPlayClickListener implements View.OnClickListener {
    final ExplorePublishResourceActivity activity;
    /**
     * Fixed at construction, so a later change to the activity's videoUrl does not reach an
     * existing listener.
     */
    final String url;

    VideoPlayClickListener(ExplorePublishResourceActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        KeyboardUtil.hideKeyboard(activity.context, activity.titleEdit);
        Logger.error(ExplorePublishResourceActivity.TAG, "mVideoUrl------->" + url);
        if (TextUtils.isEmpty(url)) {
            ToastUtils.showToast(activity.context, activity.context.getString(R.string.upload_file_failed_retry));
        } else {
            ActivityNavigator.getInstance().openPlayer((Context) activity.context, url);
        }
    }
}
