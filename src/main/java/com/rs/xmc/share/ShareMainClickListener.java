/*
 * On click, closes the main menu through MainActivity when the ShareFragment's context is that
 * activity. Any other context, including null, fails the instanceof test, so the click does
 * nothing.
 */
package com.rs.xmc.share;

import android.view.View;
import android.view.View.OnClickListener;

import com.rs.xmc.MainActivity;

class ShareMainClickListener implements OnClickListener {

    final ShareFragment fragment;
    
    ShareMainClickListener(ShareFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onClick(View v) {
        if (fragment.mContext instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) fragment.mContext;
            mainActivity.closeMenu();
        }
    }

}
