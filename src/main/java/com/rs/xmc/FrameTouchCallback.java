/*
 * Action callback that hides the soft keyboard using the activity's context and bottom bar;
 * initViews installs it on the frame layout.
 */
package com.rs.xmc;

import com.rs.xmc.util.KeyboardUtil;
import com.rs.xmc.view.ActionListener;

class FrameTouchCallback implements ActionListener {

    final MainActivity activity;

    FrameTouchCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        KeyboardUtil.hideKeyboard(activity.context, activity.bottomBar);
    }
}
