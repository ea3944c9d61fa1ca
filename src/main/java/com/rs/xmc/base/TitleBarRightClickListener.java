/*
 * Forwards a tap on the title bar's right image to onRightClick of the listener the title bar
 * holds when the tap happens.
 */
package com.rs.xmc.base;

import android.view.View;

class TitleBarRightClickListener implements android.view.View.OnClickListener {
    final TitleBar titleBar;

    TitleBarRightClickListener(final TitleBar titleBar) {
        this.titleBar = titleBar;
    }

    @Override
    public void onClick(View v) {
        titleBar.listener.onRightClick();
    }
}
