/*
 * Clicking the attached view hides the activity's menu guide overlay; GONE also frees its layout
 * space.
 */
package com.rs.xmc;

import android.view.View;

class HideViewClickListener implements View.OnClickListener {
    final MainActivity activity;

    HideViewClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.menuGuideLayout.setVisibility(View.GONE);
    }
}
