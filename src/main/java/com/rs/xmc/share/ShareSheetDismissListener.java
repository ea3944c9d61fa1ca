/*
 * ShareSheetInflater binds this listener to the cancel action. A click only dismisses the
 * fragment's photo popup.
 */
package com.rs.xmc.share;

import android.view.View;
import android.view.View.OnClickListener;

class ShareSheetDismissListener implements OnClickListener {

    final ShareSheetInflater inflater;
    
    ShareSheetDismissListener(ShareSheetInflater inflater) {
        this.inflater = inflater;
    }
    
    @Override
    public void onClick(View v) {
        inflater.fragment.mPhotoPopup.dismiss();
    }

}
