/*
 * When onContentReady hands over a popup view, binds its pick-image, close and record actions to
 * listeners that each hold this inflater to reach the ShareFragment. Every one of the three ids
 * must exist in that view, or findViewById returns null and the call throws.
 */
package com.rs.xmc.share;

import android.view.View;

import com.rs.xmc.R;
import com.rs.xmc.view.ContentListener;

class SharePopupInflater implements ContentListener {

    final ShareFragment fragment;
    
    SharePopupInflater(ShareFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onContentReady(View popupView) {
        popupView.findViewById(R.id.action_pick_image).setOnClickListener(new SharePickImageClickListener(this));
        popupView.findViewById(R.id.action_close).setOnClickListener(new SharePopupDismissListener(this));
        popupView.findViewById(R.id.action_recoder_video).setOnClickListener(new SharePopupCloseListener(this));
    }

}
