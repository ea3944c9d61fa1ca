/*
 * Dismisses the fragment's video popup, then calls its pickPhoto. SharePopupInflater binds this
 * listener to the action_recoder_video view.
 */
package com.rs.xmc.share;

import android.view.View;
import android.view.View.OnClickListener;

class SharePopupCloseListener implements OnClickListener {

    final SharePopupInflater inflater;
    
    SharePopupCloseListener(SharePopupInflater inflater) {
        this.inflater = inflater;
    }
    
    @Override
    public void onClick(View v) {
        inflater.fragment.mVideoPopup.dismiss();
        inflater.fragment.pickPhoto();
    }

}
