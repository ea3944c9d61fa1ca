/*
 * Thumbnail click handler for ImagePostHolder. It opens the player for the video URL captured at
 * bind time, or shows a toast when that URL is null or empty.
 */
package com.rs.xmc.profile.post;

import android.text.TextUtils;
import android.view.View;

import com.rs.xmc.R;
import com.rs.xmc.util.ActivityNavigator;
import com.rs.xmc.util.ToastUtils;

class ImageLinkClickListener implements View.OnClickListener
{
    final ImagePostHolder holder;
    final String videoUrl;

    ImageLinkClickListener(ImagePostHolder holder, String videoUrl)
    {
        this.holder = holder;
        this.videoUrl = videoUrl;
    }
    @Override
    public void onClick(View v)
    {
        // ImagePostHolder passes "" for a post with no video, so that case ends up here.
        if (TextUtils.isEmpty(videoUrl))
        {
            ToastUtils.showToast(holder.context, holder.context.getString(R.string.empty_video_url));
        }
        else
        {
            ActivityNavigator.getInstance().openPlayer(holder.context, videoUrl);
        }
    }
}
