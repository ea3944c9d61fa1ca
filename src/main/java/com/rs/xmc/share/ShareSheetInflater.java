/*
 * When onContentReady hands over a popup view, binds its pick-video, cancel and record-video
 * actions to listeners that each dismiss the fragment's photo popup first. Pick-video then calls
 * pickVideo and record-video calls recordVideo; cancel does nothing more.
 */
package com.rs.xmc.share;

import android.view.View;

import com.rs.xmc.R;
import com.rs.xmc.view.ContentListener;

class ShareSheetInflater implements ContentListener {

    final ShareFragment fragment;
    
    ShareSheetInflater(ShareFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onContentReady(View popupView) {
        popupView.findViewById(R.id.action_pick_video).setOnClickListener(new ShareSheetSendListener(this));
        popupView.findViewById(R.id.action_cancel).setOnClickListener(new ShareSheetDismissListener(this));
        popupView.findViewById(R.id.action_record_video).setOnClickListener(new ShareSheetRefreshListener(this));
    }

}
