/*
 * Bound to the record-video action. It dismisses the fragment's photo popup first and then calls
 * recordVideo on the fragment.
 */
package com.rs.xmc.share;

import android.view.View;
import android.view.View.OnClickListener;

class ShareSheetRefreshListener implements OnClickListener {

    final ShareSheetInflater inflater;
    
    ShareSheetRefreshListener(ShareSheetInflater inflater) {
        this.inflater = inflater;
    }
    
    @Override
    public void onClick(View v) {
        inflater.fragment.mPhotoPopup.dismiss();
        inflater.fragment.recordVideo();
    }

}
