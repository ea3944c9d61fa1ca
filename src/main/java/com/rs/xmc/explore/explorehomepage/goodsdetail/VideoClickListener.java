/*
 * Plays the product video when tapped, or shows a hint toast when the URL captured at construction
 * is null or empty.
 */
package com.rs.xmc.explore.explorehomepage.goodsdetail;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.rs.xmc.R;
import com.rs.xmc.util.ActivityNavigator;
import com.rs.xmc.util.ToastUtils;

class VideoClickListener implements View.OnClickListener {

    final ExploreGoodsDetailsActivity activity;
    final String mVideoUrl;

    VideoClickListener(ExploreGoodsDetailsActivity activity, String url) {
        this.activity = activity;
        this.mVideoUrl = url;
    }

    @Override
    public void onClick(View v) {
        Log.e(ExploreGoodsDetailsActivity.TAG, "mVideoUrl------->" + mVideoUrl);
        // TextUtils.isEmpty treats both null and "" as missing, so the player opens only with a
        // non-empty URL.
        if (TextUtils.isEmpty(mVideoUrl)) {
            ToastUtils.showToast(activity.context, activity.context.getString(R.string.error_video_hint));
        } else {
            ActivityNavigator.getInstance().openPlayer((Context) activity.context, mVideoUrl);
        }
    }

}
