/*
 * Bound to the pick-video action. It dismisses the fragment's photo popup first and then calls
 * pickVideo on the fragment.
 */
package com.rs.xmc.share;

import android.view.View;
import android.view.View.OnClickListener;

class ShareSheetSendListener implements OnClickListener {

    final ShareSheetInflater inflater;
    
    ShareSheetSendListener(ShareSheetInflater inflater) {
        this.inflater = inflater;
    }
    
    @Override
    public void onClick(View v) {
        inflater.fragment.mPhotoPopup.dismiss();
        inflater.fragment.pickVideo();
    }

}
