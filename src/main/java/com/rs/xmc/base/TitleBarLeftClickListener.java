/*
 * Forwards a tap on the title bar's left image to onLeftClick of the listener the title bar holds
 * when the tap happens.
 */
package com.rs.xmc.base;

import android.view.View;

class TitleBarLeftClickListener implements android.view.View.OnClickListener {
    final TitleBar titleBar;

    TitleBarLeftClickListener(final TitleBar titleBar) {
        this.titleBar = titleBar;
    }

    @Override
    public void onClick(View v) {
        titleBar.listener.onLeftClick();
    }
}
