/*
 * Click handler that hides the ShareFragment's guide layout with GONE, so the layout no longer
 * takes up space.
 */
package com.rs.xmc.share;

import android.view.View;
import android.view.View.OnClickListener;

class ShareHideClickListener implements OnClickListener {

    final ShareFragment fragment;
    
    ShareHideClickListener(ShareFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onClick(View v) {
        fragment.mGuideLayout.setVisibility(View.GONE);
    }

}
