/*
 * Click handler that closes the hosting MainActivity's menu.
 */
package com.rs.xmc.meet;

import android.view.View;

import com.rs.xmc.MainActivity;

class OpenMainClickListener implements View.OnClickListener {
    final MeetFragment fragment;

    OpenMainClickListener(MeetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Any other host context is ignored, so the click does nothing there.
        if (fragment.context instanceof MainActivity) {
            ((MainActivity) fragment.context).closeMenu();
        }
    }

}
