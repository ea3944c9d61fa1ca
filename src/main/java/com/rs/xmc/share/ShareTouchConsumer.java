/*
 * Touch listener that returns true for every event, so the view it is set on consumes all its
 * touches. The fragment field is never read.
 */
package com.rs.xmc.share;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

class ShareTouchConsumer implements OnTouchListener {

    final ShareFragment fragment;
    
    ShareTouchConsumer(ShareFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }

}
