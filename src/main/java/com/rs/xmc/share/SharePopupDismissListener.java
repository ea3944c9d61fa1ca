/*
 * SharePopupInflater binds this listener to the popup's close action. A click only dismisses the
 * fragment's video popup.
 */
package com.rs.xmc.share;

import android.view.View;
import android.view.View.OnClickListener;

class SharePopupDismissListener implements OnClickListener {

    final SharePopupInflater inflater;
    
    SharePopupDismissListener(SharePopupInflater inflater) {
        this.inflater = inflater;
    }
    
    @Override
    public void onClick(View v) {
        inflater.fragment.mVideoPopup.dismiss();
    }

}
