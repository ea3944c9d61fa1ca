/*
 * Thumbnail click handler for ShareTextImageHolder. It opens the player for the URL captured at
 * bind time, or shows a toast when that URL is null or empty.
 */
package com.rs.xmc.profile.post;

import android.text.TextUtils;
import android.view.View;

import com.rs.xmc.R;
import com.rs.xmc.util.ActivityNavigator;
import com.rs.xmc.util.ToastUtils;

class VideoLinkClickListener implements View.OnClickListener
{
    final ShareTextImageHolder holder;
    final String videoUrl;

    VideoLinkClickListener(ShareTextImageHolder holder, String videoUrl)
    {
        this.holder = holder;
        this.videoUrl = videoUrl;
    }

    @Override
    public void onClick(View v)
    {
        // ShareTextImageHolder passes "" when the post has no video, so that case shows the toast.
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
