/*
 * Click handler bound to one video URL. A null or empty URL shows the can_not_find_play_resource
 * toast; otherwise the player is opened for that URL with the holder's context.
 */
package com.rs.xmc.share.holder;

import android.text.TextUtils;
import android.view.View;

import com.rs.xmc.R;
import com.rs.xmc.util.ActivityNavigator;
import com.rs.xmc.util.ToastUtils;

class TextVideoClickListener implements View.OnClickListener {
    final TextVideoPostHolder holder;
    final String videoUrl;

    TextVideoClickListener(TextVideoPostHolder textVideoPostHolder, String str) {
        holder = textVideoPostHolder;
        videoUrl = str;
    }

    public void onClick(View v) {
        if (TextUtils.isEmpty(videoUrl)) {
            ToastUtils.showToast(holder.context, holder.context.getString(R.string.can_not_find_play_resource));
        } else {
            ActivityNavigator.getInstance().openPlayer(holder.context, videoUrl);
        }
    }
}
