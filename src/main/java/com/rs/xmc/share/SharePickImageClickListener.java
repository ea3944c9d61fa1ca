/*
 * Handles the pick-image action of the popup wired by SharePopupInflater. It dismisses the
 * fragment's video popup, then starts ImageSelectorActivity with the boolean extra "share" set to
 * true, launched through the fragment's main activity.
 */
package com.rs.xmc.share;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.rs.xmc.share.uploadpic.ImageSelectorActivity;

class SharePickImageClickListener implements OnClickListener {

    final SharePopupInflater inflater;
    
    SharePickImageClickListener(SharePopupInflater inflater) {
        this.inflater = inflater;
    }
    
    @Override
    public void onClick(View v) {
        inflater.fragment.mVideoPopup.dismiss();
        Intent intent = new Intent(inflater.fragment.mContext, ImageSelectorActivity.class);
        intent.putExtra("share", true);
        inflater.fragment.mMainActivity.startActivity(intent);
    }

}
