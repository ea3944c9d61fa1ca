/*
 * Forwards a tap on the action bar's back image to the owning activity's onBackClicked, which
 * every BaseActivity subclass must implement.
 */
package com.rs.xmc.base;

import android.view.View;

class BackButtonListener implements android.view.View.OnClickListener {
    final BaseActivity activity;

    BackButtonListener(final BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackClicked();
    }
}
