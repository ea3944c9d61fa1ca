/*
 * Logs the "share_send_image" analytics event, then calls onCameraClick on the adapter's listener;
 * PicGridAdapter attaches it to the cell at position 9.
 */
package com.rs.xmc.share.uploadpic;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

class CameraClickListener implements View.OnClickListener {
    final PicGridAdapter adapter;

    CameraClickListener(PicGridAdapter picGridAdapter) {
        adapter = picGridAdapter;
    }

    @Override
    public void onClick(View v) {
        MobclickAgent.onEvent(adapter.context, "share_send_image");
        adapter.listener.onCameraClick();
    }
}
