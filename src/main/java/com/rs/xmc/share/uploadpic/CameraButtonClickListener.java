/*
 * Records the "share_send_image" analytics event for the adapter's context, then forwards the tap
 * to the grid listener's onCameraClick, which must already be set.
 */
package com.rs.xmc.share.uploadpic;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

class CameraButtonClickListener implements View.OnClickListener {
    final PicGridAdapter adapter;

    CameraButtonClickListener(PicGridAdapter picGridAdapter) {
        adapter = picGridAdapter;
    }

    @Override
    public void onClick(View v) {
        MobclickAgent.onEvent(adapter.context, "share_send_image");
        adapter.listener.onCameraClick();
    }
}
